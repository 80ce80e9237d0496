package welratec.trakzee.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;

import welratec.trakzee.R;
import welratec.trakzee.models.TooltipBeanV2;

/**
 * The floating window that follows one vehicle over other apps: it holds the vehicle's tooltip and
 * its queued samples, and tells the screen that opened it when a tooltip is chosen in it (a tap on
 * the window). The application holds one, empty (vehicle 0) until a vehicle is followed. Java, so
 * that callers may read its vehicle both as getVehicleId() and currentVehicleId.
 */
public class PopUpWindowV2 {
    public interface ClickIntegration {
        void onTooltipSelected(TooltipBeanV2 tooltipBean);
    }

    private TooltipBeanV2 tooltipBean;
    private ArrayList<TooltipBeanV2> tooltipList = new ArrayList<>();
    private ClickIntegration clickIntegration;
    private final Context context;
    private TextView window;

    public PopUpWindowV2(Context context) {
        this.context = context;
    }

    public int getVehicleId() {
        return tooltipBean == null || tooltipBean.getVehicleInfo() == null ? 0 : tooltipBean.getVehicleInfo().getVehicleId();
    }

    public int getCurrentVehicleId() {
        return getVehicleId();
    }

    public String getPopupTitle() {
        return tooltipBean == null || tooltipBean.getVehicleInfo() == null ? null : tooltipBean.getVehicleInfo().getVehicleName();
    }

    public void updateTooltipData(TooltipBeanV2 bean, ArrayList<TooltipBeanV2> list) {
        tooltipBean = bean;
        tooltipList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        show();
    }

    /** Shows the vehicle's name over other apps, where that is allowed. */
    private void show() {
        if (tooltipBean == null || !Settings.canDrawOverlays(context)) return;
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        if (window == null) {
            window = new TextView(context);
            window.setBackgroundColor(context.getColor(R.color.colorPrimary));
            window.setTextColor(context.getColor(android.R.color.white));
            window.setPadding(24, 16, 24, 16);
            window.setOnClickListener(v -> {
                if (clickIntegration != null) clickIntegration.onTooltipSelected(tooltipBean);
            });
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.END;
            windowManager.addView(window, params);
        }
        window.setText(getPopupTitle());
    }


    public void setTooltipData(TooltipBeanV2 bean, ArrayList<TooltipBeanV2> list) {
        updateTooltipData(bean, list);
    }

    public void updateData(TooltipBeanV2 bean, ArrayList<TooltipBeanV2> list) {
        updateTooltipData(bean, list);
    }

    public ArrayList<TooltipBeanV2> getTooltipList() {
        return tooltipList;
    }

    public TooltipBeanV2 getTooltipBean() {
        return tooltipBean;
    }

    public void setClickIntegration(ClickIntegration clickIntegration) {
        this.clickIntegration = clickIntegration;
    }

    public void closePopUp() {
        tooltipBean = null;
        tooltipList = new ArrayList<>();
        if (window != null) {
            context.getSystemService(WindowManager.class).removeView(window);
            window = null;
        }
    }
}
