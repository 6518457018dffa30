/*
 * Fills a list with one card per variant of an application, showing the variant's name, its
 * download size while it is not installed, and a status icon chosen from the installing list and
 * the install state. A tap hands the variant to the VariantInterface callback. A long press on an
 * installed variant starts AlertDialogDeleteVariantActivity with the variant's remote id, and that
 * activity's OK button reaches the same callback through the static mVariantInterface field. So
 * setVariantInterface has to run before a tap or a delete confirmation can reach a callback.
 */
package net.renrarix.situate.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.utils.ColourManager;
import net.renrarix.situate.utils.RateApp.RateThisApp;
import net.renrarix.situate.utils.TextViewFontAndColorUtils;

public class VariantAdapter extends ArrayAdapter<Variant> {

    /**
     * Rows are read from this list by position. It starts as the application's variants, and
     * updateVariantList reloads it from mApplications before each click is handled.
     */
    List<Variant> mVariants;
    /**
     * Static so the nested confirmation activity, which holds no reference to the adapter, can
     * call uninstallVariant; the last adapter to call setVariantInterface sets it for all of them.
     */
    public static VariantInterface mVariantInterface;
    Context context;
    applications mApplications;
    /**
     * Remote ids of variants being downloaded. A row whose remote_id is listed here shows the
     * download icon, whatever its installed state.
     */
    List<Long> installing = new ArrayList<>();
    ImageView VariantDownloadStatus;

    public VariantAdapter(Context context, int resource, applications application) {
        super(context, resource, application.variants());

        mApplications = application;
        mVariants = application.variants();
        this.context = context;
    }

    public void setVariantInterface(VariantInterface variantInterface) {
        mVariantInterface = variantInterface;
    }

    /**
     * Replaces the list by reference, so later changes the caller makes to newInstalling show on
     * views built after this call.
     */
    public void updateInstallingList(List<Long> newInstalling){
        this.installing = newInstalling;
    }

    /**
     * Clears the current list, then points mVariants at the current result of
     * mApplications.variants(), so click handlers read that result rather than the list captured
     * at construction.
     */
    public void updateVariantList(){
        mVariants.clear();
        mVariants = mApplications.variants();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so no icon or text
        // from an earlier row carries over.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.variantlist_item_cell, parent, false);
        ColourManager colourManager = new ColourManager(mVariants.get(position).application());

        TextView variant_name = (TextView) convertView.findViewById(R.id.variant_name);
        TextView variant_size = (TextView) convertView.findViewById(R.id.variant_size_file);

        // Title font and colour come from the first variant's application, not from this row's own
        // variant.
        if(mVariants.get(0) != null) {
            TextViewFontAndColorUtils.applyFontAndColorToListTitle(getContext(), variant_name, mVariants.get(0).application());
        }

        variant_name.setText(mVariants.get(position).name);

        // The size is shown only for a variant that is not installed and has a non-null, non-zero
        // size; otherwise the size view keeps its layout default.
        if((mVariants.get(position).file_size != null) && mVariants.get(position).installed == false){
            if(mVariants.get(position).file_size.intValue() != 0){
               variant_size.setText(DatabaseUtils.humanReadableByteCount(mVariants.get(position).file_size.intValue(), true));
            }
        }

        VariantDownloadStatus = (ImageView) convertView.findViewById(R.id.cell_variant_download_status);

        // Icon priority: a download in progress wins, then a fully installed variant shows a
        // chevron, and any other variant gets the download-dark icon, made visible.
        if(installing.contains(mVariants.get(position).remote_id)){
            VariantDownloadStatus.setImageResource(R.drawable.ic_file_download_black);
        }else{

            if(mVariants.get(position).fullyInstalled()){
                VariantDownloadStatus.setImageResource(R.drawable.ic_content_chevron_right_black);
            }else{
                VariantDownloadStatus.setImageResource(R.drawable.ic_download_dark);
                VariantDownloadStatus.setVisibility(View.VISIBLE);
            }
        }

        // The tint uses the first variant's application list_title_colour; Color.parseColor throws
        // IllegalArgumentException if that string is not a colour it accepts.
        VariantDownloadStatus.setColorFilter(Color.parseColor(mVariants.get(0).application().list_title_colour));

        CardView card = (CardView) convertView.findViewById(R.id.card);

        colourManager.applySecondaryToCard(card);

        // The list is refreshed before position is read, so goToVariant receives the variant at
        // that index in the reloaded list.
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                updateVariantList();

                mVariantInterface.goToVariant(mVariants.get(position));

            }
        });

        // Returning true consumes the long press, so the click listener does not also fire; a
        // variant that is not installed does nothing.
        card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                updateVariantList();

                Boolean isVariantInstalled = mVariants.get(position).installed;

                if(isVariantInstalled){
                    Intent intent = new Intent(context, AlertDialogDeleteVariantActivity.class);
                    intent.putExtra("VARIANT_REMOTE_ID", mVariants.get(position).remote_id);
                    context.startActivity(intent);
                }

                return true;
            }
        });

        return convertView;
    }


    /**
     * Callback the host implements: goToVariant on a tap, and uninstallVariant once deletion is
     * confirmed in the confirmation activity.
     */
    public interface VariantInterface {

        public void goToVariant(Variant variant);

        public void uninstallVariant(Variant variant);

    }


    /**
     * Confirmation screen for deleting one variant, which it locates by the VARIANT_REMOTE_ID
     * extra.
     */
    public static class AlertDialogDeleteVariantActivity extends Activity {

        private applications application;
        private Variant variant;
        private TextView title;
        private TextView message;
        private TextView cancel;
        private TextView ok;

        @Override
        protected void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);

            setContentView(R.layout.alert_dialog_delete_variant);

            // Touches outside the window do not close it, so it ends through cancel, OK or back.
            setFinishOnTouchOutside(false);

            Intent intent = getIntent();

            // The variant comes from the intent extra, with id 0 when the extra is absent; saved
            // state is read only when there is no intent at all.
            if(intent != null){
                Long variantRemoteId = intent.getLongExtra("VARIANT_REMOTE_ID", 0);
                variant = Variant.find(variantRemoteId);
            }else{
                if(savedInstanceState != null){
                    Long variantRemoteId = savedInstanceState.getLong("VARIANT_REMOTE_ID", 0);
                    variant = Variant.find(variantRemoteId);
                }
            }

            // setUpViewFontType needs this application, and setUpView must find the views before
            // fonts or listeners are applied to them, so these steps run in this order.
            application = applications.find(variant.getApplication_id());

            setUpView();

            setUpViewFontType();

            setUpButtonClick();

            setUpRateAppAlertDialog();

        }

        /**
         * RateThisApp.onCreate runs before showRateDialogIfNeeded, which receives this variant's
         * remote id.
         */
        private void setUpRateAppAlertDialog(){
            RateThisApp.onCreate(this);
            Long remoteid = variant.remote_id;
            RateThisApp.showRateDialogIfNeeded(this, remoteid);
        }

        private void setUpView() {

            title = findViewById(R.id.alert_dialog_title);
            message = findViewById(R.id.alert_dialog_message);
            cancel = findViewById(R.id.alert_dialog_cancel);
            ok = findViewById(R.id.alert_dialog_ok);

        }

        private void setUpViewFontType(){

            TextViewFontAndColorUtils.applyFontToNavigation(this, title, application);
            TextViewFontAndColorUtils.applyFontToText(this, message, application);
            TextViewFontAndColorUtils.applyFontToNavigation(this, ok, application);
            TextViewFontAndColorUtils.applyFontToNavigation(this, cancel, application);
        }

        private void setUpButtonClick() {

            cancel.setOnClickListener(v -> exit());
            ok.setOnClickListener(v -> uninstallVariant());

        }

        private void exit() {
            finish();
        }

        /**
         * Hands the variant to the shared static callback, then closes; the deletion itself is
         * done by the callback's implementation.
         */
        private void uninstallVariant() {
            mVariantInterface.uninstallVariant(variant);
            exit();
        }


    }

}
