/*
 * Shows a list of picked images with a remove button on each row. Each image is loaded from its
 * content Uri and shrunk to about 20000 pixels. A remove tap is reported to the OnRemoveListener
 * with the row's adapter position. The adapter does not remove the Uri itself, so the list owner
 * has to update uris and notify the adapter.
 */
package com.valnodor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<Uri> uris;
    private OnRemoveListener listener;
	private Context context;

    public ImageAdapter(Context context, ArrayList<Uri> uris) {
        inflater = LayoutInflater.from(context);
        this.uris = uris;
		this.context = context;
    }

	/**
	 * Returns a bitmap of roughly 20000 pixels or fewer, or null if the stream cannot be opened or
	 * decoded. The Uri is opened twice: first to read only the dimensions, then to decode the
	 * pixels.
	 */
	private Bitmap loadScaledBitmap(Context context, Uri uri){
		//Determine how much to scale down the image
		int sampleSize = 1;

		try {
			InputStream input = context.getContentResolver().openInputStream(uri);

			//Decode image size only
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(input, null, options);

			input.close();

			// Grow the sample size until the sampled pixel count fits the 20000 pixel budget
			while ((options.outWidth * options.outHeight) * (1 / Math.pow(sampleSize, 2)) > 20000){
				// Math.pow returns a double, so 1 / Math.pow(...) is a fractional factor and not
				// integer division.
				sampleSize++;
			}
		}
		catch (IOException e){
			return null;
		}

		try
		{
			InputStream input = context.getContentResolver().openInputStream(uri);

			// An image already within the budget at sample size 1 is decoded at full size with no
			// scaling.
			if(sampleSize == 1) {
				Bitmap bitmap = BitmapFactory.decodeStream(input);
				input.close();
				return bitmap;
			}
			else {
				// The loop stops at the first sample size under the budget. One step back is the
				// last size still over it, so the decode comes out slightly too large and
				// createScaledBitmap does the exact shrink. For 400x300 the pixel counts are
				// 120000 at 1, 30000 at 2 and 13333 at 3, so the loop ends at 3 and the decode
				// uses 2.
				sampleSize--;
				//Decode with inSampleSize
				BitmapFactory.Options options2 = new BitmapFactory.Options();
				options2.inSampleSize = sampleSize;
				Bitmap temp = BitmapFactory.decodeStream(input, null, options2);
				if (temp == null) {
					input.close();
					return null;
				}

				int height = temp.getHeight();
				int width = temp.getWidth();

				// Keeping the aspect ratio x = width / height, the height h with h * (x * h) =
				// 20000 is sqrt(20000 / x). For 200x150, x is 1.333, the height is 122.47 and the
				// width is 163.3, which the int casts truncate to 163x122.
				double x = (double) width / height;

				double calculatedHeight = Math.sqrt(20000 / x);

				double y = calculatedHeight / height;

				double calculatedWidth = y * width;

				Bitmap bitmap = Bitmap.createScaledBitmap(temp, (int) calculatedWidth, (int) calculatedHeight, true);

				// The intermediate bitmap is released once the scaled copy exists.
				temp.recycle();
				System.gc();

				input.close();
				return bitmap;
			}
		}
		catch (IOException e)
		{
			return null;
		}
	}
	@Override
	public int getItemCount() {
		return uris.size();
	}

	@Override
	public void onBindViewHolder(ImageViewHolder holder, int pos) {
		// Decoding runs synchronously every time a row is bound. A null result leaves the
		// ImageView with no bitmap.
		holder.imageView.setImageBitmap(loadScaledBitmap(context, uris.get(pos)));
	}

	@Override
	public ImageViewHolder onCreateViewHolder(ViewGroup vg, int viewType) {
		View v = inflater.inflate(R.layout.image_item, vg, false);
        ImageViewHolder holder = new ImageViewHolder(v);
        return holder;
	}

    public void setOnRemoveListener(OnRemoveListener l) {
        listener = l;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        Button removeButton;
		ImageViewHolder(View v) {
			super(v);
            imageView = (ImageView) v.findViewById(R.id.image);
            removeButton = (Button) v.findViewById(R.id.btn_remove);
            removeButton.setOnClickListener(this);
		}

        @Override
        public void onClick(View view) {
            // With no listener set, remove taps are ignored.
            if(listener != null) {
                listener.onItemRemove(view, getAdapterPosition());
            }
        }
    }

    public interface OnRemoveListener {
        public void onItemRemove(View v , int position);
    }

}
