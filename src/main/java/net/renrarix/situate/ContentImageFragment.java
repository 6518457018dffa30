/*
 * Shows an image content item with its title and body text. showImage loads the content's image
 * file with Glide and makes it tappable. openImage exposes the file through a FileProvider content
 * URI and opens an external viewer. When no installed app can handle that intent, a dialog offers
 * openPlayStore to search for one.
 */
package net.renrarix.situate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class ContentImageFragment extends ContentFragment
{
    private ImageView imageView;

    public static Fragment newInstance(Content content, applications myNoticeApplication){
        ContentImageFragment contentImageFragment = new ContentImageFragment();
        contentImageFragment.mContent = content;
        contentImageFragment.mApplication = myNoticeApplication;
        return contentImageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        loadContent(savedInstanceState);
        super.onViewStateRestored(savedInstanceState);
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.content_image_fragment, container, false);

        TextView titleTextView = rootView.findViewById(R.id.fragment_content_image_title_text_view);
        TextViewFontAndColorUtils.applyFontAndColorToTitle(getActivity(), titleTextView, mApplication);

        if((mContent.showTitle == null) || (mContent.showTitle == true)) {
            titleTextView.setText(mContent.name);
        } else if(mContent.showTitle != true) {
            titleTextView.setVisibility(View.GONE);
        }

        // Find the image view reference so we can add a click event
        imageView = rootView.findViewById(R.id.fragment_content_image_image_view);

        TextView bodyTextView = rootView.findViewById(R.id.fragment_content_image_body);
        TextViewFontAndColorUtils.applyFontAndColorToText(getActivity(), bodyTextView, mApplication);
        bodyTextView.setText(mContent.body);

        showImage();
        return rootView;
    }

    /**
     * When fileImage returns null, the image view stays empty and gets no click listener.
     */
    private void showImage() {

        // Load the image if it exists
        File image = mContent.fileImage(getActivity());

        if (image != null) {
            Glide.with(this).load(image).into(imageView);

            imageView.setOnClickListener(view -> openImage(image));
        }
    }

    private void openImage(File imageFile) {
        Intent view = new Intent(Intent.ACTION_VIEW);
        // The read-permission flag lets the viewer app open the content URI without any other
        // access to this app's files.
        view.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Get URI of file
        Uri uri = FileProvider.getUriForFile(getContext(), "net.renrarix.pucminas", imageFile);

        // The wildcard image type lets any image viewer take the file.
        view.setDataAndType(uri, "image/*");

        // Open with an image viewer, or suggest installing one
        if (view.resolveActivity(getActivity().getPackageManager()) != null) {
            // resolveActivity returned a handler, so startActivity has an app to open the image
            // with.
            startActivity(view);
        } else {
            // With no handler, the dialog offers a store search; Cancel just dismisses it.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.install_image_viewer_title);
            builder.setMessage(R.string.install_image_viewer_message);
            builder.setPositiveButton(R.string.install_pdf_viewer_open_play_store,
                    (dialogInterface, i) -> {
                        openPlayStore();
                    });
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        }
    }

    /**
     * Opens a store search for image viewer apps through the market: scheme. On a device with no
     * store app this throws ActivityNotFoundException, which becomes a long toast.
     */
    private void openPlayStore() {
        final String appPackageName = "Image Viewer";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + appPackageName+"&c=apps")));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(getContext(), R.string.no_app_store_available, Toast.LENGTH_LONG).show();
        }
    }
}
