package welratec.trakzee.widget;

import java.util.ArrayList;

import welratec.trakzee.models.TooltipBeanV2;

/**
 * The floating window that follows one vehicle over other apps: it holds the vehicle's tooltip and
 * its queued samples, and tells the screen that opened it when a tooltip is chosen in it. Java, so
 * that callers may read its vehicle both as getVehicleId() and currentVehicleId.
 */
public class PopUpWindowV2 {
    public interface ClickIntegration {
        void onTooltipSelected(TooltipBeanV2 tooltipBean);
    }

    private TooltipBeanV2 tooltipBean;
    private ArrayList<TooltipBeanV2> tooltipList = new ArrayList<>();
    private ClickIntegration clickIntegration;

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
    }
}
