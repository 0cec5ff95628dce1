/*
 * Offers a camera or gallery source for one image, accepts only a JPG or JPEG of at most 2 MB, and
 * forwards it to the target fragment's onActivityResult under the target request code. The camera
 * path first inserts a MediaStore entry and has the camera write into that Uri, which is saved
 * across recreation. The gallery path uses the target code with "1" appended, so 5555 becomes
 * 55551. getFileSizeMb measures the image and also sets fileExtension, which onActivityResult
 * reads right after. A rejected image shows a toast and leaves the dialog open; otherwise
 * onActivityResult dismisses it.
 */
package com.valnodor.ui.dialogue;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelvarel.utils.ToastUtils;
import com.valnodor.R;

import java.io.File;
import java.io.InputStream;

public class KYCUploadDialogueFragment extends DialogFragment {

    private TextView cameraOption, galleryOption;
    /**
     * Set as a side effect of getFileSizeMb; it stays null when no extension is found, which fails
     * the JPG check.
     */
    private String fileExtension;

    // Intent uri for camera
    private Uri imageUri;
    // used to hold data regarding image
    private ContentValues imageValues;

    /**
     * Creates an external image entry titled with the current time in milliseconds; the returned
     * Uri becomes the camera's output target.
     */
    private void insertCameraImageUri() {
        String title = "IMG_" + System.currentTimeMillis();
        imageValues = new ContentValues();
        imageValues.put(MediaStore.Images.Media.TITLE, title);
        imageValues.put(MediaStore.Images.Media.DESCRIPTION,
                "From your Camera");
        imageUri = getActivity().getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                imageValues);

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a capture still finds its output Uri if the fragment is recreated while the
        // camera runs.
        outState.putParcelable("camera_img_uri", imageUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera results are read from imageUri, since with EXTRA_OUTPUT the picture is written
        // there rather than returned in data.
        if (requestCode == getTargetRequestCode() && resultCode == Activity.RESULT_OK) {
            //get file size in mb
            double fileSize = getFileSizeMb(getContext(), this.imageUri);

            //check if file extension is either of jpg/jpeg
            if ("jpg".equalsIgnoreCase(fileExtension) || "jpeg".equalsIgnoreCase(fileExtension)) {
                // check if file size is within limit(2 mb)
                if (fileSize <= 2) {
                    // The target gets the camera Uri as a string plus isCamera, the two extras
                    // ImagePickerDialogue reads.
                    Intent intent = new Intent();
                    intent.putExtra("isCamera", true);
                    intent.putExtra("camera_img_uri", this.imageUri.toString());
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);

                } else {
                    ToastUtils.show(getContext(), "File size can not exceed more than 2 MB.");
                    // Returning skips dismiss, so the user can choose again.
                    return;
                }
            } else {
                ToastUtils.show(getContext(), "Only JPG file allowed.");
                return;
            }

        } else if (requestCode == Integer.parseInt(getTargetRequestCode() + "1")
                && resultCode == Activity.RESULT_OK) {

            // Marks the Intent as a gallery result so the target reads the image from its data
            // Uri.
            data.putExtra("isCamera", false);
            //get file size in mb
            double fileSize = getFileSizeMb(getContext(), data.getData());

            //check if file extension is either of jpg/jpeg
            if ("jpg".equalsIgnoreCase(fileExtension)
                    || "jpeg".equalsIgnoreCase(fileExtension)) {
                // check if file size is within limit(2 mb)
                double sizeLimit = 2;
                // getFileSizeMb works in units of 1,048,576 bytes, so an image of 2,097,152 bytes
                // passes and one byte more fails.
                if (fileSize <= sizeLimit) {
                    // The original Intent is forwarded, carrying the picked Uri and the isCamera
                    // flag.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);

                } else {
                    ToastUtils.show(getContext(),
                            "File size can not sxceed more than 2 MB.");
                    return;
                }

            } else {
                ToastUtils.show(getContext(), "Only JPG file allowed.");
                return;
            }
        }
        // Reached after forwarding and also for cancelled results or other request codes, which
        // close the dialog without notifying the target.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Restores the camera output Uri saved in onSaveInstanceState.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("camera_img_uri");
        }

        View view = inflater.inflate(R.layout.kyc_select_upload_option,
                container, false);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Full-screen window with a transparent background, so only the inflated layout shows.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        try {
            // Both argument flags are optional; any error here is ignored and the layout's default
            // text stays.
            if(getArguments() != null && getArguments().getBoolean("show_adhaar_text"))
                view.findViewById(R.id.mAdhaarText).setVisibility(View.VISIBLE);
            if(getArguments() != null && getArguments().getBoolean("mera_mediclaim_upload_header",false))
                ((TextView)view.findViewById(R.id.mUploadHeaderText)).setText("Select File");
        }catch(Exception ex) {}

        cameraOption = (TextView) view.findViewById(R.id.imgCamera);
        galleryOption = (TextView) view.findViewById(R.id.imgGallery);

        cameraOption.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                insertCameraImageUri();
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Uses the target request code itself, which onActivityResult tells apart from the
                // gallery code.
                startActivityForResult(intent, getTargetRequestCode());

            }
        });

        galleryOption.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // gallery results use the target request code with "1" appended
                startActivityForResult(Intent.createChooser(intent,
                        "Select File"), Integer.parseInt(getTargetRequestCode() + "1"));
            }
        });

        return view;
    }

    /**
     * For content Uris the extension comes from the resolver's MIME type and the size from reading
     * the whole stream; for file Uris the extension comes from the path and the size from
     * File.length. Any other scheme leaves the size at 0 and fileExtension unchanged.
     */
    public double getFileSizeMb(Context fcontext, Uri fileUri) {

        double fileSize = 0;
        String scheme = fileUri.getScheme();

        if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            try {
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                fileExtension = mime.getExtensionFromMimeType(fcontext
                        .getContentResolver().getType(fileUri));

                InputStream inputStream = fcontext.getContentResolver()
                        .openInputStream(fileUri);
                // A null stream leaves the size at 0.
                if (inputStream != null) {
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = inputStream.read(buffer)) != -1) {
                            // The size is the total of bytes read across all chunks of up to 8192.
                            fileSize += read;
                        }
                    } finally {
                        inputStream.close();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (scheme.equals(ContentResolver.SCHEME_FILE)) {

            String path = fileUri.getPath();

            File file = null;
            try {
                file = new File(path);
                fileExtension = MimeTypeMap
                        .getFileExtensionFromUrl(Uri.fromFile(
                                new File(fileUri.getPath())).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (file != null) {
                // File.length gives 0 for a missing file, so such a file counts as 0 MB.
                fileSize = file.length();
            }

        }

        // Converts bytes to MB in units of 1,048,576, so 3,145,728 bytes gives 3.0.
        double result = fileSize / (1024.0 * 1024.0);
        return result;

    }

}
