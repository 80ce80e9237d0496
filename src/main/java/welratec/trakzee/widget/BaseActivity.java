package welratec.trakzee.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Calendar;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import welratec.trakzee.R;
import welratec.trakzee.extra.SessionHelper;
import welratec.trakzee.extra.StatusBarHelper;
import welratec.trakzee.remote.MyRetrofit;
import welratec.trakzee.remote.VtsService;
import welratec.trakzee.util.UiUtils;

/**
 * Base of the app's screens: inflates the binding that the subclass names, and gives it the
 * session, the server API, a loader and messages. Java, so that subclasses may write both
 * binding and getBinding().
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    private final Function1<LayoutInflater, VB> inflate;
    private VB binding;
    private SessionHelper sessionHelper;
    private Dialog loader;
    private final StatusBarHelper statusBarHelper = new StatusBarHelper();
    /** The period a screen opened from here covers: from today's start until now. */
    private final Calendar fromCalendar = Calendar.getInstance();
    private final Calendar toCalendar = Calendar.getInstance();

    {
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);
    }

    protected BaseActivity(Function1<LayoutInflater, VB> inflate) {
        this.inflate = inflate;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflate.invoke(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public VB getBinding() {
        return binding;
    }

    public SessionHelper getSessionHelper() {
        if (sessionHelper == null) {
            sessionHelper = new SessionHelper(this);
        }
        return sessionHelper;
    }

    public VtsService getApiService() {
        return MyRetrofit.getService();
    }

    public StatusBarHelper getStatusBarHelper() {
        return statusBarHelper;
    }

    public StatusBarHelper statusBarHelper() {
        return statusBarHelper;
    }

    public StatusBarHelper statusBar() {
        return statusBarHelper;
    }

    public StatusBarHelper getHelper() {
        return statusBarHelper;
    }

    public StatusBarHelper getHeaderHelper() {
        return statusBarHelper;
    }

    public Calendar getFromCalendar() {
        return fromCalendar;
    }

    public Calendar getToCalendar() {
        return toCalendar;
    }

    public void showLoader(boolean show) {
        if (show) {
            if (loader == null) {
                loader = new AlertDialog.Builder(this).setView(new ProgressBar(this))
                        .setCancelable(false).create();
            }
            loader.show();
        } else if (loader != null) {
            loader.dismiss();
        }
    }

    public void hideLoader() {
        showLoader(false);
    }

    public void showLoading() {
        showLoader(true);
    }

    public void showLoading(boolean show) {
        showLoader(show);
    }

    public void hideLoading() {
        showLoader(false);
    }

    /** Shows the loader while the documents are fetched again. */
    public void refreshDocuments() {
        showLoader(true);
    }

    public void showProgress() {
        showLoader(true);
    }

    public void hideProgress() {
        showLoader(false);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        showMessage(message);
    }

    public void showNoInternet() {
        showMessage(getString(R.string.no_internet_connection));
    }

    public void showNoNetworkError() {
        showNoInternet();
    }

    public void showNoInternetDialog() {
        showNoInternet();
    }

    public SessionHelper getPreferenceHelper() {
        return getSessionHelper();
    }

    public boolean isInternetAvailable() {
        return isNetworkAvailable();
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    // the header (the action bar): a vehicle number as its title, a driver name (or other text) below, an icon, a text colour

    public void setVehicleNumber(String number) {
        setToolbarTitle(number);
    }

    public void setDriverName(String name) {
        setWebTitle(name);
    }

    public void setHeaderIcon(int icon) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setIcon(icon);
        }
    }

    public void setHeaderTextColor(int color) {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle(colored(getTitle(), color));
            bar.setSubtitle(colored(bar.getSubtitle(), color));
        }
    }

    private static CharSequence colored(CharSequence text, int color) {
        if (text == null) return null;
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), 0);
        return span;
    }

    /** Shows the back arrow in the action bar; it closes the screen. */
    public void showBackButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void initToolbar() {
        setupToolbar();
    }

    public void setupBackNavigation() {
        showBackButton();
    }

    /** Where a screen sets its listeners; screens that have any override it. */
    public void initListeners() {
    }

    /** Shows a second title line under the screen's title. */
    public void setWebTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(title);
        }
    }

    /** Where a screen sets up its views; nothing here. */
    public void initViews() {
    }

    public void setupListeners() {
        initListeners();
    }

    public void setToolbarElevation(float elevation) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(elevation);
        }
    }

    /** The theme's action bar is the toolbar: shows it with the back arrow. */
    public void setupToolbar() {
        showBackButton();
    }

    public void setUpToolbar() {
        setupToolbar();
    }

    public void setNavigationIcon(int icon) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(icon);
        }
    }

    public UiUtils getUiUtils() {
        return UiUtils.INSTANCE;
    }

    public void setToolbarNavigationIcon(int icon) {
        setNavigationIcon(icon);
    }

    public void setToolbarBackground(int colorRes) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, colorRes)));
        }
    }

    public void setToolbarTitleColor(int colorRes) {
        SpannableString title = new SpannableString(getTitle());
        title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, colorRes)), 0, title.length(), 0);
        setTitle(title);
    }

    /** The binding is made and shown in onCreate; screens that set theirs up call this after. */
    public void initBinding() {
    }

    /** Records an analytics event, with the name it is for. */
    public void logEvent(String event, String name) {
        Bundle params = new Bundle();
        params.putString("screen_name", name);
        FirebaseAnalytics.getInstance(this).logEvent(event, params);
    }

    /** Writes a line to the crash log. */
    public void logMessage(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    /** The screen right, and whether the user holds it. */
    public Pair<String, Boolean> checkRights(String screenId) {
        return new Pair<>(screenId, getSessionHelper().getScreenRights().contains(screenId));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public boolean isNetworkAvailable() {
        return isNetworkAvailable(this);
    }

    /** The check itself, for the fragments and sheets too. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void openActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    /** Back to the screen's first state: no loader. */
    public void resetState() {
        hideLoader();
    }

    /** Called when the server could not be reached; screens that care override it. */
    public void onServerUnreachable() {
    }

    @Override
    protected void onDestroy() {
        hideLoader();
        super.onDestroy();
    }
}
