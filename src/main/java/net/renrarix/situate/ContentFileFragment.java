/*
 * Shows a file content item as a title and plain-text body, with an image and a label that open
 * the file as a PDF. openPdf builds a FileProvider content URI, grants the viewer read access and
 * starts an ACTION_VIEW intent. When no app can handle it, a dialog offers a Play Store search.
 * The application remote id is saved in the instance state and restored in onCreateView before
 * loadContent runs.
 */
package net.renrarix.situate;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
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

import java.io.File;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class ContentFileFragment extends ContentFragment {


    private static final String APPLICATION_ID = "APPLICATION_ID";

    private View rootView;
    private ImageView openPdfImageView;
    private TextView openPdfTextView;
    private TextView title;
    private TextView body;

    public static Fragment newInstance(Content content, applications application) {
        ContentFileFragment f = new ContentFileFragment();
        f.mContent = content;
        f.mApplication = application;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // On re-creation the saved long is narrowed back to int, and 0 is used if the key is
        // missing.
        if(savedInstanceState != null) {
            //Restore the fragment's state here
            mApplication = applications.find((int)savedInstanceState.getLong(APPLICATION_ID, 0));
        }

        loadContent(savedInstanceState);

        rootView = inflater.inflate(R.layout.content_file_fragment, container, false);

        openPdfImageView = (ImageView) rootView.findViewById(R.id.open_pdf_image_view);
        openPdfTextView = (TextView) rootView.findViewById(R.id.open_pdf_text_view);
        title = (TextView) rootView.findViewById(R.id.fragment_content_file_title_text_view);
        body = (TextView) rootView.findViewById(R.id.fragment_content_file_body);

        // The file is looked up at click time, not when the view is created.
        openPdfImageView.setOnClickListener((View v) -> openPdf(mContent.file(getContext())));
        openPdfTextView.setOnClickListener((View v) -> openPdf(mContent.file(getContext())));
        setUpView();
        return rootView;
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        // This pairs with the restore in onCreateView, which reads the same key and casts it back
        // to int.
        outState.putLong(APPLICATION_ID, mApplication.remote_id.intValue());
        super.onSaveInstanceState(outState);
    }

    private void setUpView() {
        title = (TextView) rootView.findViewById(R.id.fragment_content_file_title_text_view);
        TextViewFontAndColorUtils.applyFontAndColorToTitle(getActivity(), title, mApplication);
        // A null showTitle shows the name; only an explicit false hides the title.
        if(mContent.showTitle == null || mContent.showTitle) {
            title.setText(mContent.name);
        } else {
            if(!mContent.showTitle)
                title.setVisibility(View.GONE);
        }
        // The body is set as plain text, not rendered as HTML.
        body.setText(mContent.body);
        TextViewFontAndColorUtils.applyFontAndColorToText(getActivity(), body, mApplication);
    }

    public void openPdf(File file)
    {
        Intent testIntent = new Intent(Intent.ACTION_VIEW);
        // This flag lets the receiving viewer read the content URI without needing access to the
        // app's files.
        testIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The authority must match the FileProvider declared for this package, and the file must
        // lie under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri apkURI = FileProvider.getUriForFile(
                getContext(),
                BuildConfig.APPLICATION_ID,
                file);


        testIntent.setDataAndType(apkURI, "application/pdf");

        // Checking for a handler first avoids the ActivityNotFoundException that startActivity
        // would throw when no PDF viewer is installed.
        if (testIntent.resolveActivity(getActivity().getPackageManager()) != null)
        {
            startActivity(testIntent);
        }
        else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.install_pdf_viewer_title);
            builder.setMessage(R.string.install_pdf_viewer_message);
            DialogInterface.OnClickListener listener = (dialog, which) ->
            {
                openPlayStore();
            };
            builder.setPositiveButton(R.string.install_pdf_viewer_open_play_store, listener);
            builder.setNegativeButton(R.string.cancel,null);
            builder.show();
        }
    }

    private void openPlayStore()
    {
        try
        {
            // The market: scheme opens an app store search and needs an installed store app.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=Pdf Viewer&c=apps"));
            startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            // Without a store app, the exception is caught and a long toast is shown instead.
            Toast.makeText(getContext(), R.string.no_app_store_available, Toast.LENGTH_LONG).show();
        }
    }
}
