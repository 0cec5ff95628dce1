package app.common.config;

import android.os.Environment;

import java.io.File;

/**
 * Folders on the device's shared storage where the app writes its files (under the FileProvider's
 * external root, so they can be handed to a viewer).
 */
public class AppPaths {

    /** The app's own folder on shared storage. */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "valnodor";

    /** Downloaded policy and proposal PDFs. */
    public static final String PDF_DIR = ROOT_DIR + File.separator + "pdf";

    /** Working folder for pictures turned into a PDF before upload; it is emptied afterwards. */
    public static final String IMAGE_DIR = ROOT_DIR + File.separator + "images";
}
