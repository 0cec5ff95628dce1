/*
 * Lets the user collect up to six images in a two-column grid and, on Done, saves the list in
 * MainApplication.fileUrisByRequest under pickerKey. Opening the dialog copies any list already
 * saved under that key, so edits made without Done are not kept. The pick button checks
 * permissions and opens KYCUploadDialogueFragment with this fragment as target and request code
 * 5555. That child reports a chosen image back through onActivityResult, where its Uri is resolved
 * to a file path and added. Removals arrive from the adapter through onItemRemove.
 */
package com.valnodor.ui.dialogue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvarel.utils.ToastUtils;
import com.valnodor.MainActivity;
import com.valnodor.MainApplication;
import com.valnodor.R;
import com.valnodor.adapter.ImageAdapter;
import com.valnodor.listener.IndexedValueListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerDialogue extends DialogFragment implements View.OnClickListener, ImageAdapter.OnRemoveListener
{
    /**
     * Each of these must be granted before the picker opens; checkPermissions requests only the
     * missing ones.
     */
    String[] requiredPermissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Shared with imageAdapter: onCreateView replaces it with a fresh list before building the
     * adapter, and later adds and removes act on that same list.
     */
    ArrayList<Uri> selectedImages = new ArrayList<Uri>();
    RecyclerView imageGrid;
    Button pickImageButton, doneButton;
    ImageAdapter imageAdapter;
    private Context context;
    /**
     * Key into the application-wide map; it stays 0 when the no-argument constructor is used.
     */
    private int pickerKey;

    public ImagePickerDialogue()
    {

    }

    public ImagePickerDialogue(int pickerKey, IndexedValueListener listener, String title)
    {
        this.pickerKey = pickerKey;
    }

    /**
     * Returns true only when every permission is already granted; otherwise it requests the
     * missing ones under code 10 and returns false at once, so the caller must try again after the
     * user answers.
     */
    private boolean checkPermissions()
    {
        List<String> permissionsToCheck = new ArrayList<>();

        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                permissionsToCheck.add(permission);
            }
        }

        if (!permissionsToCheck.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), permissionsToCheck.toArray(new String[permissionsToCheck.size()]), 10);
            return false;
        }
        return true;
    }

    private void requestStoragePermissions() {
        checkPermissions();
    }

    /**
     * Reads the DATA column of the first row the resolver returns for the Uri; when the query
     * yields no cursor, the Uri's own path is returned. The cursor is closed on both the normal
     * and the throwing path.
     */
    public static String getRealPathFromUri(Uri contentUri, Context context) {
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                String realPath = cursor.getString(index);
                return realPath;
            } finally {
                cursor.close();
            }
        }
    }

    @Override
    public void onItemRemove(View view, int pos) {
        // pos indexes the same list the adapter shows, so the grid is refreshed straight after.
        selectedImages.remove(pos);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 5555 is the code given to KYCUploadDialogueFragment, which forwards its result under it;
        // isCamera tells whether the Uri comes as the camera_img_uri string or as the Intent's
        // data.
        if (requestCode == 5555 && resultCode == Activity.RESULT_OK) {
            //Check if image picked from gallery or captured through camera
            boolean isCamera = data.getBooleanExtra("isCamera",false);
            Uri selectedImageUri;
            if (!isCamera){
                selectedImageUri = data.getData();
            }else{
                selectedImageUri = Uri.parse(data.getStringExtra("camera_img_uri"));
            }

            try{
                // A null path makes new File throw, which lands in the catch below and shows a
                // toast instead of adding an entry.
                String filePath = getRealPathFromUri(selectedImageUri, context);
                File file = new File(filePath);
                Uri fileUri = Uri.fromFile(file);

                selectedImages.add(fileUri);
                imageAdapter.notifyDataSetChanged();

            }catch (Exception e){
                e.printStackTrace();
                ToastUtils.showWithDuration(context, "Unable to add the selected image.", 1);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;

    }

    @Override
    public void onClick(View view) {
        ((MainActivity)context).closeDrawer();
        switch (view.getId()) {
        case R.id.btn_pick_image:
            // The count is checked before picking, so with five images one more may be added, and
            // at six the button only shows a toast.
            if (selectedImages.size() < 6)
                showUploadOptions(5555);
            else
                ToastUtils.showWithDuration(context, "you can upload maximum 6 images.", 1);
            break;
        case R.id.btn_done:
            ((MainApplication)getActivity().getApplication()).fileUrisByRequest.put(pickerKey, selectedImages);
            dismiss();
            break;
        default:
            break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.image_picker_dialog, container, false);
        doneButton = (Button) view.findViewById(R.id.btn_done);
        doneButton.setTransformationMethod(null);
        doneButton.setOnClickListener(this);
        pickImageButton = (Button) view.findViewById(R.id.btn_pick_image);
        pickImageButton.setTransformationMethod(null);
        pickImageButton.setOnClickListener(this);

        imageGrid = (RecyclerView) view.findViewById(R.id.rv_images);
        // requestFeature has to run before the dialog's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        requestStoragePermissions();

        // A fresh list is filled from the saved one, so the saved list changes only when Done
        // stores this new one.
        this.selectedImages = new ArrayList<Uri>();
        ArrayList<Uri> selectedImages = ((MainApplication)getActivity().getApplication()).fileUrisByRequest.get(pickerKey);
        if(selectedImages != null && !selectedImages.isEmpty())
            this.selectedImages.addAll(selectedImages);
        imageGrid.setLayoutManager(new GridLayoutManager(context, 2));
        imageAdapter = new ImageAdapter(context, this.selectedImages);
        imageGrid.setAdapter(imageAdapter);
        imageAdapter.setOnRemoveListener(this);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Handles only code 10, the code checkPermissions uses.
        switch (requestCode) {
            case 10: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    String permissionsDenied = "";
                    for (String per : permissions) {
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                            permissionsDenied += "\n" + per;
                        }
                    }
                }
                break;
            }
        }
    }


    /**
     * Opens the camera or gallery choice as a child dialog only when permissions are granted; the
     * child sends its result to this fragment's onActivityResult using requestCode.
     */
    protected void showUploadOptions(int requestCode) {

        if(checkPermissions()) {
            Bundle bundle = new Bundle();
            // False keeps the child's extra text hidden; it is shown only when this flag is true.
            bundle.putBoolean("show_adhaar_text", false);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            DialogFragment dialogue = new KYCUploadDialogueFragment();
            dialogue.setArguments(bundle);
            dialogue.show(fragmentManager, "CAPTURE_IMAGE");
            dialogue.setCancelable(true);
            dialogue.setTargetFragment(this,requestCode);
        }else{
            ToastUtils.showWithDuration(context, "Please provide permissions to move ahead.", 1);
        }
    }
}
