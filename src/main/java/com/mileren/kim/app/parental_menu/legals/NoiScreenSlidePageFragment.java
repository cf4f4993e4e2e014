/*
 * Shows one page of a paged legal-information screen, picking its text either from remote web-app
 * content or from localized HTML assets. create stores the page number in the arguments, onCreate
 * reads it back into mPageNumber, and onCreateView uses it to choose the asset file. When mobile
 * payment is on and setData has supplied a WebappSection before the view is built, the text is
 * fetched asynchronously through a callback. Short or failed remote content falls back to
 * readNoiFromResources, which also serves the case with no remote data.
 */
package com.mileren.kim.app.parental_menu.legals;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mileren.kim.R;
import com.mileren.kim.app.preferences.Settings;
import com.mileren.kim.app.util.JsonProp;
import com.mileren.kim.app.util.Utils;
import com.docomodigital.sdk.dcb.interfaces.DcbMenuSectionCallback;
import com.docomodigital.sdk.dcb.model.WebappSection;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A fragment whose page index comes from its arguments, so the system can recreate it with only
 * the default constructor.
 */
public class NoiScreenSlidePageFragment extends Fragment {
    public static final String ARG_PAGE = "page";

    private String TAG="NoiScreenSlidePageFragment";

    /**
     * The fragment's page number, taken from the fragment arguments.
     */
    private int mPageNumber;

    /**
     * Remote section, set through setData; it only takes effect if set before onCreateView runs,
     * and null means the assets are always used.
     */
    private WebappSection data;


    /**
     * Factory method for this fragment class. Constructs a new fragment for the given page number.
     */
    public static NoiScreenSlidePageFragment create(int pageNumber) {
        NoiScreenSlidePageFragment fragment = new NoiScreenSlidePageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public NoiScreenSlidePageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through create; this index
        // later selects an entry of noi_menu_items_fnames.
        mPageNumber = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        final Context context = getActivity().getBaseContext();

        JsonProp.logi(TAG, "onCreateView(): mPageNumber: " + mPageNumber + ", context=" + context);

        final ViewGroup rootView = (ViewGroup) inflater
                .inflate(R.layout.fragment_noi_body, container, false);

        final TextView messageView = rootView.findViewById(R.id.noiTextMessage);

        // The remote branch needs both the mobile-payment setting and a section; otherwise the
        // page is filled synchronously from assets.
        if (Settings.getIsMobilePayment() && data != null) {
            data.getContentText(new DcbMenuSectionCallback() {
                @Override
                public void onSuccess(String result) {
                    // The length is measured on the rendered text, so markup does not count:
                    // content under 21 visible characters is treated as empty and the assets are
                    // used instead.
                    if (Html.fromHtml(result).length() > 20) {
                        messageView.setText(Build.VERSION.SDK_INT>=24?
                                Html.fromHtml(removeScript(result), Html.FROM_HTML_MODE_LEGACY):
                                Html.fromHtml(removeScript(result)));
                        messageView.setMovementMethod(LinkMovementMethod.getInstance());
                        // Starting fully transparent and animating alpha to 1 fades the text in
                        // once the asynchronous result arrives.
                        messageView.setAlpha(0);
                        messageView.animate().alpha(1).start();
                    } else {
                        readNoiFromResources(context, rootView, messageView);
                    }
                }

                @Override
                public void onFailure() {
                    readNoiFromResources(context, rootView, messageView);
                }

                // Strips every back-button div, across lines and in any letter case, using a lazy
                // match so each div is removed separately.
                private String removeScript(String toBeTurned) {
                    Pattern pattern = Pattern.compile("<div class=\"back-button\"[^>]*>(.*?)</div>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher(toBeTurned);
                    return matcher.replaceAll("");
                }

            });
        } else {
            readNoiFromResources(context, rootView, messageView);
        }

        return rootView;
    }

    /**
     * Fills messageView from up to three sources in turn, moving on while the content read so far
     * is empty.
     */
    private void readNoiFromResources(Context context, ViewGroup rootView, TextView messageView) {
        JsonProp.logi(TAG, "onCreateView(): getCountry returns: " + Settings.getCountry());
        // For country "it" and a page file name "privacy.html", this builds
        // "locales/it/it_privacy.html".
        String fname = "locales/" + Settings.getCountry() + "/" + Settings.getCountry() + "_" + context.getResources().getStringArray(R.array.noi_menu_items_fnames)[mPageNumber];

        JsonProp.logd(this.getClass().getSimpleName(), "onCreateView(): #1 fname=" + fname);

        String fileContent = Utils.ReadTextFile_FromAssets_Whitelabel(context, fname);

        if (fileContent.length() < 1) {
            // try to read default country files
            String defaultFname =
                    "locales/"
                            + context.getString(R.string.str_default_country)
                            + "/" + context.getString(R.string.str_default_country) + "_"
                            + context.getResources().getStringArray(R.array.noi_menu_items_fnames)[mPageNumber]
            ;


            JsonProp.logd(this.getClass().getSimpleName(), "onCreateView(): #2 fname=" + defaultFname);
            fileContent = Utils.ReadTextFile_FromAssets_Whitelabel(context, defaultFname);
        }

        // As a last try, the first path is opened directly through the AssetManager; an
        // IOException is only printed and leaves the content empty.
        if (fileContent.length() < 1) {

            InputStream is = null;
            try {
                is = context.getAssets().open(fname);
                fileContent = Utils.convertStreamToString(is);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Concatenating with "" turns the Spanned into a plain String, so the text is shown
        // without formatting spans or clickable links.
        messageView.setText("" + Html.fromHtml(fileContent));
    }

    public int getPageNumber() {
        return mPageNumber;
    }

    public void setData(WebappSection wSection) {
        this.data = wSection;
    }
}
