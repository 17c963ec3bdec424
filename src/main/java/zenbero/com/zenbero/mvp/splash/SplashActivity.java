/*
 * Picks the first screen on launch. After binding views it asks LoginManager whether a session is
 * stored; if so, it starts the dashboard and finishes, and otherwise it reveals the choice layout.
 * The guest choice records the guest flag before opening the dashboard and also finishes. The
 * sign-up and login choices open their screens on top of this one and leave it on the back stack.
 */
package zenbero.com.zenbero.mvp.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zenbero.com.zenbero.Common.helpers.LoginManager;
import zenbero.com.zenbero.R;
import zenbero.com.zenbero.mvp.dashboard.DashboardActivity;
import zenbero.com.zenbero.mvp.login.LoginActivity;
import zenbero.com.zenbero.mvp.register.SignUpActivity;

/**
 * Launcher screen: a stored session goes straight to the dashboard, anyone else chooses guest, new
 * user or existing user.
 */
public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.linLayNewAndOldUser)
    LinearLayout linLayNewAndOldUser;
    @BindView(R.id.txtViewContinueAsGuest)
    TextView txtViewContinueAsGuest;
    @BindView(R.id.txtViewNewUser)
    TextView txtViewNewUser;
    @BindView(R.id.txtViewOldUser)
    TextView txtViewOldUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the inflated layout, and linLayNewAndOldUser is used right after.
        ButterKnife.bind(this);
        if (LoginManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, DashboardActivity.class));
            // Finishing keeps the splash screen off the back stack, so Back from the dashboard
            // does not return here.
            finish();
        } else {
            linLayNewAndOldUser.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.txtViewContinueAsGuest)
    public void onClickContinueGuest() {
        LoginManager.getInstance().saveIsGuestUser(true);
        startActivity(new Intent(this, DashboardActivity.class));
        finish();
    }

    @OnClick(R.id.txtViewNewUser)
    public void onClicktxtViewNewUser() {
        startActivity(new Intent(this, SignUpActivity.class));
    }

    @OnClick(R.id.txtViewOldUser)
    public void onClicktxtViewOldUser() {
        startActivity(new Intent(this, LoginActivity.class));
    }
}
