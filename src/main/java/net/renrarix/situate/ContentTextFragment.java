/*
 * Shows a plain text content item. The title gets the app's title font and colour and is hidden
 * only when showTitle is false. The body gets the app's text font and colour.
 */
package net.renrarix.situate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class ContentTextFragment extends ContentFragment
{
    private TextView title;
    private TextView body;

    public static Fragment newInstance(Content content, applications myNoticeApplication){
        ContentTextFragment contentTextFragment = new ContentTextFragment();
        contentTextFragment.mContent = content;
        contentTextFragment.mApplication = myNoticeApplication;
        return contentTextFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // On a recreation this replaces mContent from the saved id; otherwise the instance passed
        // to newInstance is used.
        loadContent(savedInstanceState);

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(
                R.layout.content_text_fragment, container, false);

        title = rootView.findViewById(R.id.fragment_content_text_title_text_view);
        TextViewFontAndColorUtils.applyFontAndColorToTitle(getActivity(), title, mApplication);

        // A null showTitle is treated like true, so the name shows unless the flag is explicitly
        // false.
        if((mContent.showTitle == null) || (mContent.showTitle == true)) {
            title.setText(mContent.name);
        } else if(mContent.showTitle != true) {
            title.setVisibility(View.GONE);
        }

        body = rootView.findViewById(R.id.fragment_content_text_body);
        // The body uses the app's text styling rather than the title styling applied above.
        TextViewFontAndColorUtils.applyFontAndColorToText(getActivity(), body,mApplication);
        body.setText(mContent.body);

        return rootView;
    }

}
