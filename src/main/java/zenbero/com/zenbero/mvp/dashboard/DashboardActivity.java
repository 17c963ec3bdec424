/*
 * Hosts the main screen. It has a navigation drawer, a container whose fragment the drawer items
 * swap, and a bottom sheet with a touch-outside overlay. The drawer header and its items reflect
 * guest or signed-in state, which is read again on every resume. Fragments enter the container
 * through addFragment (only the first) or replaceFragment. Each goes on the back stack under its
 * tag. onBackPressed then uses the top fragment's tag and the stack count to either pop or ask to
 * exit. Other code can open or collapse the sheet through the public methods.
 */
package zenbero.com.zenbero.mvp.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import zenbero.com.zenbero.Common.helpers.AlertDialogHelper;
import zenbero.com.zenbero.Common.helpers.CircleTransform;
import zenbero.com.zenbero.Common.helpers.LoginManager;
import zenbero.com.zenbero.Common.utility.Utils;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.contact_us.ContactUsFragment;
import zenbero.com.zenbero.mvp.dashboard.fragment.DashboardFragment;
import zenbero.com.zenbero.mvp.login.LoginActivity;
import zenbero.com.zenbero.mvp.login.model.LoginModel;
import zenbero.com.zenbero.mvp.order_history.fragment.OrderHistoryFragment;
import zenbero.com.zenbero.mvp.profile.ProfileFragment;

public class DashboardActivity extends AppCompatActivity {

    @BindView(R.id.txtViewUserName)
    TextView txtViewUserName;
    @BindView(R.id.txtViewMobileNumber)
    TextView txtViewMobileNumber;

    @BindView(R.id.txtViewOrderHistory)
    TextView txtViewOrderHistory;
    @BindView(R.id.txtViewProfile)
    TextView txtViewProfile;
    @BindView(R.id.txtViewLogout)
    TextView txtViewLogout;
    @BindView(R.id.imgViewUserProfile)
    AppCompatImageView imgViewUserProfile;

    @BindView(R.id.imgViewMenu)
    ImageView imgViewMenu;
    @BindView(R.id.imgViewBack)
    AppCompatImageView imgViewBack;
    @BindView(R.id.txtViewHome)
    TextView txtViewHome;
    @BindView(R.id.frameLayoutNavigationContent)
    FrameLayout frameLayoutNavigationContent;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;

    @BindView(R.id.bottom_sheet)
    View bottom_sheet;
    @BindView(R.id.touch_outside)
    View touch_outside;

    /**
     * Session values cached by getValuesFromSeesionAndSetInXML. Only name, mobile number and
     * profile picture are shown.
     */
    LoginModel.Data userData;
    LoginManager loginManager;
    String name, email, mobileNumber, address, certificatePath, profilePath;

    /**
     * Created in manageBottomSheetBehaviour during onCreate. The sheet methods and the overlay
     * click all depend on it.
     */
    private BottomSheetBehavior mBottomSheetBehavior;
    /**
     * Refreshed on each resume. It decides whether the last drawer item logs in or logs out.
     */
    Boolean isGuestUser = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        loginManager = new LoginManager();
        // This screen starts with the menu icon in place of the back arrow.
        imgViewBack.setVisibility(View.GONE);
        imgViewMenu.setVisibility(View.VISIBLE);
        // The first fragment is added and put on the back stack, so it is the bottom entry that
        // onBackPressed counts; a re-created activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            addFragment(new DashboardFragment(), "dashboardFragment");
        }
        // Must run after ButterKnife.bind, since it reads bottom_sheet.
        manageBottomSheetBehaviour();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the session here rather than in onCreate means changes made while another screen
        // was in front show on return.
        getValuesFromSeesionAndSetInXML();
    }

    @OnClick(R.id.touch_outside)
    public void touch_outside_click() {
        // The overlay is visible only while the sheet is expanded, so tapping it collapses the
        // sheet.
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @OnClick(R.id.imgViewMenu)
    public void onClickImageMenu() {
        Utils.hideKeyboardIfOpen(DashboardActivity.this);
        // Toggles the drawer. Every drawer item handler calls this, and since the drawer is open
        // when an item is tapped, those calls close it.
        if (!drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.openDrawer(GravityCompat.START);
        } else {
            drawer_layout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // The count includes the first dashboard entry. Example: dashboard (count 1), then
            // Profile (count 2, tag "profileFragment"): back pops to the dashboard. On the
            // dashboard alone (count 1), back asks to exit.
            int backStackCount = getSupportFragmentManager().getBackStackEntryCount();

            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationContent);

            if (backStackCount > 1) {
                collapseBottomSheet();
                // With the dashboard on top the count can exceed 1, for example after Profile then
                // Home. Back then asks to exit instead of popping.
                if (fragment.getTag().equals("dashboardFragment")) {
                    AlertDialogHelper.showMessageOnBackBressed(this, "Are you sure you want to exit.");
                } else {
                    getSupportFragmentManager().popBackStack();
                }
            } else {
                AlertDialogHelper.showMessageOnBackBressed(this, "Are you sure you want to exit.");
            }
        }
    }
    @OnClick(R.id.txtViewLogout)
    public void onClickLogout() {
        Utils.hideKeyboardIfOpen(DashboardActivity.this);
        onClickImageMenu();
        // A guest is sent to the login screen. A signed-in user gets a logout confirmation dialog,
        // after the guest flag is saved as false.
        if (isGuestUser){
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            LoginManager.getInstance().saveIsGuestUser(false);
            AlertDialogHelper.showMessageToLogout(this);
        }
    }

    @OnClick(R.id.txtViewPrivacyPolicy)
    public void onClicktxtViewPrivacyPolicy() {
        Utils.hideKeyboardIfOpen(DashboardActivity.this);
        onClickImageMenu();

        ContactUsFragment fragment   =   new ContactUsFragment ();
        Bundle bundle   =   new Bundle();
        // The value must match one of the strings ContactUsFragment checks, or that fragment pops
        // itself.
        bundle.putString("is_come_from","privacy_policy");
        fragment.setArguments(bundle);
        replaceFragment(fragment, "privacyPolicyFragment");
    }

    @OnClick(R.id.txtViewContactUs)
    public void onClicktxtViewContactUs() {
        Utils.hideKeyboardIfOpen(DashboardActivity.this);
        onClickImageMenu();

        ContactUsFragment fragment   =   new ContactUsFragment ();
        Bundle bundle   =   new Bundle();
        bundle.putString("is_come_from","contact_us");
        fragment.setArguments(bundle);
        replaceFragment(fragment, "contactUsFragment");
    }

    @OnClick(R.id.txtViewHome)
    public void onClickHome() {
        Utils.hideKeyboardIfOpen(DashboardActivity.this);
        onClickImageMenu();
        // Pushes a fresh dashboard, unless the dashboard is already on top.
        replaceFragment(new DashboardFragment(), "dashboardFragment");
    }

    @OnClick(R.id.txtViewOrderHistory)
    public void onClickOrderHistory() {
        Utils.hideKeyboardIfOpen(DashboardActivity.this);
        onClickImageMenu();

        replaceFragment(new OrderHistoryFragment(), "historyFragment");
    }

    @OnClick(R.id.txtViewProfile)
    public void onClickProfile() {
        Utils.hideKeyboardIfOpen(DashboardActivity.this);
        onClickImageMenu();

        replaceFragment(new ProfileFragment(), "profileFragment");
    }

    private void manageBottomSheetBehaviour() {
        // Must be called after the views are bound. bottom_sheet has to carry BottomSheetBehavior
        // in the layout.
        mBottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet);

        // A peek height of 0 hides the sheet completely while collapsed.
        mBottomSheetBehavior.setPeekHeight(0);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

                // Collapsing resets the peek height to 0 and hides the overlay. Only the fully
                // expanded state shows the overlay. Dragging, settling and every other state hide
                // it.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    mBottomSheetBehavior.setPeekHeight(0);
                    touch_outside.setVisibility(View.GONE);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    touch_outside.setVisibility(View.VISIBLE);
                } else {
                    touch_outside.setVisibility(View.GONE);
                }


            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
    }

    public void getValuesFromSeesionAndSetInXML() {
        // The guest flag decides the whole header. Guests lose Order History and Profile, and the
        // last item reads as login.
        isGuestUser = loginManager.getIsGuestUser();
        if (!isGuestUser) {
            txtViewOrderHistory.setVisibility(View.VISIBLE);
            txtViewProfile.setVisibility(View.VISIBLE);
            txtViewLogout.setText(getString(R.string.title_logout));

            userData = loginManager.getUserData();
            name = userData.getName();
            email = userData.getEmail();
            mobileNumber = userData.getMobileNumber();
            address = userData.getAddress();
            certificatePath = userData.getCertificateImage();
            profilePath = userData.getProfilePicture();
            // An empty name or number leaves whatever text was already there.
            if (!Utils.isEmptyOrNull(name)) {
                txtViewUserName.setText(name);
            }

            if (!Utils.isEmptyOrNull(mobileNumber)) {
                txtViewMobileNumber.setText(mobileNumber);
            }

            if (!Utils.isEmptyOrNull(profilePath)) {
                // Loads the profile picture cropped to a circle.
                Picasso.with(this).load(profilePath).transform(new CircleTransform()).into(imgViewUserProfile);
            }
        } else {
            txtViewUserName.setText("Guest User");
            txtViewOrderHistory.setVisibility(View.GONE);
            txtViewProfile.setVisibility(View.GONE);
            txtViewLogout.setText(getString(R.string.title_login));
        }
    }


    public void openBottomSheet() {
        Utils.hideKeyboardIfOpen(DashboardActivity.this);
        // Toggles the sheet. Collapsed becomes expanded. Any other state, including dragging or
        // settling, goes back to collapsed with a peek height of 0.
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            mBottomSheetBehavior.setPeekHeight(0);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public void collapseBottomSheet() {
        // Does nothing unless the sheet is fully expanded.
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Adds rather than replaces, so it suits only the first fragment. commitAllowingStateLoss lets
     * the commit run even after the state is saved, at the cost of losing it if the activity is
     * restored.
     */
    public void addFragment(Fragment frg, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frameLayoutNavigationContent, frg, tag).addToBackStack(tag);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commitAllowingStateLoss();
    }

    public void replaceFragment(Fragment frg, String tag) {
        // Reads the tag of the fragment now in the container, so a fragment must already be there.
        // Asking for the tag already on top does nothing, so tapping the current screen's item
        // does not stack a duplicate.
        String backStackName = getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationContent).getTag();
        if (!backStackName.equals(tag)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameLayoutNavigationContent, frg, tag);
            // The back stack entry is named by the tag, and each replace adds one more entry to
            // the count that onBackPressed reads.
            transaction.addToBackStack(tag);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commitAllowingStateLoss();
        }
    }
}
