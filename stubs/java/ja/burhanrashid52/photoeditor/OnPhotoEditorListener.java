/*
 * Stand-in for the PhotoEditor library (ja.burhanrashid52:photoeditor), which no registry here
 * serves; written from the app's calls (com.syneno), see PhotoEditor.
 */
package ja.burhanrashid52.photoeditor;

/** Told each time an edit (a stroke, a text or a sticker) is added or taken back. */
public interface OnPhotoEditorListener {

    void onAddViewListener(int numberOfAddedViews);

    void onRemoveViewListener(int numberOfAddedViews);
}
