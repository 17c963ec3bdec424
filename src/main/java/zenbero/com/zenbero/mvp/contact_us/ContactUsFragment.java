/*
 * Shows one of two web pages in a WebView. The "is_come_from" argument picks the page, and any
 * other value pops this fragment off the back stack. Loading starts from onActivityCreated, after
 * onCreateView has bound the WebView.
 */
package zenbero.com.zenbero.mvp.contact_us;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zenbero.com.zenbero.R;

public class ContactUsFragment extends Fragment {

    String isComeFrom = "";
    @BindView(R.id.webview)
    WebView webview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The WebView is already bound here, so the page can load.
        getIntentData();
    }

    public void getIntentData() {
        Bundle bundle = getArguments();
        // Without arguments nothing loads, and the WebView stays blank.
        if (bundle != null) {
            isComeFrom = bundle.getString("is_come_from");
            loadWebView();
        }
    }

    public void loadWebView(){
        // The literal comes first, so a missing "is_come_from" (null) falls to the else branch
        // instead of throwing.
        if("contact_us".equals(isComeFrom)){
            webview.loadUrl("http://pharmacy-portal.example/contact");

        }else if ("privacy_policy".equals(isComeFrom)) {
            webview.loadUrl("http://pharmacy-portal.example/privacy");
        } else {
            getFragmentManager().popBackStack();
        }

        webview.getSettings().setJavaScriptEnabled(true);
    }
}
