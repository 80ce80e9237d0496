/*
 * Defines what a report screen and the base that hosts it share: a few abstract parts the base
 * supplies (view model, table and card adapters, the from and to calendars, the date position,
 * loader, messages, network state, session, chosen columns) and many default methods layered on
 * them. Most defaults form chains in which each name calls the next, and the last returns a
 * constant, null, an empty list or one of the abstract parts. Set-up runs down from initViews and
 * ends in loadReport, whose chain ends in onLoadStart. The remaining helpers read the same
 * calendars, view model and session to build request JSON, ReportScreen filters, detail Intents,
 * analytics events and rights checks.
 */
package welratec.trakzee.reports;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.welratec.report.overview.FixTableLayout;
import com.welratec.report.overview.adapter.BaseTableAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import welratec.trakzee.R;
import welratec.trakzee.base.BaseReportChart;
import welratec.trakzee.base.ReportScreen;
import welratec.trakzee.base.RequestParamFilter;
import welratec.trakzee.extra.DateUtility;
import welratec.trakzee.extra.SessionHelper;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.remote.MyRetrofit;
import welratec.trakzee.remote.VtsService;
import welratec.trakzee.models.Header;
import welratec.trakzee.viewmodel.ReportViewModel;
import welratec.trakzee.widget.BaseRecyclerAdapter;
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog;

/**
 * What both report bases (BaseReportFragment, BaseReportDetailActivity) carry for the reports.
 * Each role has one main member (the first of its group), which the bases use; the other names
 * that reports give the role are open members whose defaults hand on, one to the next, down to the
 * main one or to the base's own work, so that a report overrides or calls whichever name it uses.
 */
public interface ReportHooks<T> {
    // ---- the base's own parts

    ReportViewModel getViewModel();

    /**
     * This is the adapter the base holds once it is made, not the four-argument getTableAdapter
     * overload further down, which makes one. The adapter aliases and getAdapter all read this
     * one.
     */
    BaseTableAdapter<?> getTableAdapter();

    BaseRecyclerAdapter<?, ?> getCardAdapter();

    /**
     * The from and to calendars feed getDateRangeText, the FromDate and ToDate of
     * getReportFilterParams, and the from and to extras of createIntent, each read at the moment
     * of the call.
     */
    Calendar getFromCalendar();

    Calendar getToCalendar();

    /**
     * The date position travels to detail screens as the datePosition extra of createIntent. The
     * quick-range and selected-position setters further down all write it through setDatePosition.
     */
    int getDatePosition();

    void setDatePosition(int position);

    /** Called with the file type ("pdf" or "excel") picked in the export sheet. */
    void setOnExportListener(Function1<? super String, Unit> listener);

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    boolean isInternetAvailable();

    void showNoInternet();

    /**
     * The session supplies the user id and sub action for getReportFilterParams, the screen rights
     * for the access checks, and the payment state for hasTripAccess.
     */
    SessionHelper getSessionHelper();

    /** Shows the loading shimmer: where a request for the rows starts. */
    void onLoadStart();

    /** "Overview" or "Detail". */
    String getDefaultTab();

    /**
     * This ends the subtitle chain: getSubtitle returns it unless a report overrides a member of
     * that chain.
     */
    String getDefaultSubtitle();

    // ---- hooks

    // the report's id
    default String getReportId() { return getModuleId(); }
    /**
     * Overriding a chain member changes it and every name above it, but not the names below it.
     * For example, a report whose getScreenId returns "R1" makes getReportId, getModuleId,
     * getMenuId, getReportCode and getRuleId return "R1", while getReportApiServiceID still
     * resolves down to getDefaultCode. getReportId feeds ScreenId in getReportFilterParams and,
     * through getColumnsId, the ReportScreen.
     */
    default String getModuleId() { return getMenuId(); }
    default String getMenuId() { return getReportCode(); }
    default String getReportCode() { return getRuleId(); }
    default String getRuleId() { return getScreenId(); }
    default String getScreenId() { return getReportApiServiceID(); }
    default String getReportApiServiceID() { return getScreenAccessId(); }
    default String getScreenAccessId() { return getDefaultId(); }
    default String getDefaultId() { return getReportIdText(); }
    default String getReportIdText() { return getDefaultCode(); }
    default String getDefaultCode() { return ""; }

    // the second id (detail, sub-report, rights)
    default String getDetailReportId() { return getSubReportId(); }
    /**
     * The second-id chain is read at three depths: checkIsAccessAllowed starts at
     * getDetailReportId, canSendCommand at getSubModuleId, and hasAddRight at getActionAccessId.
     * So overriding getPermissionId moves all three, overriding getSubMenuId moves
     * checkIsAccessAllowed and canSendCommand but not hasAddRight, and overriding
     * getDetailReportId moves only checkIsAccessAllowed.
     */
    default String getSubReportId() { return getSubModuleId(); }
    default String getSubModuleId() { return getSubMenuId(); }
    default String getSubMenuId() { return getSecondaryReportCode(); }
    default String getSecondaryReportCode() { return getSubscriptionApiServiceID(); }
    default String getSubscriptionApiServiceID() { return getReportViewId(); }
    default String getReportViewId() { return getReportTypeId(); }
    default String getReportTypeId() { return getParentReportId(); }
    default String getParentReportId() { return getDetailId(); }
    default String getDetailId() { return getExtraParam(); }
    default String getExtraParam() { return getActionAccessId(); }
    default String getActionAccessId() { return getPermissionId(); }
    default String getPermissionId() { return onClickAdd(); }
    default String onClickAdd() { return ""; }

    // the tab: "Overview" or "Detail"
    default String getTabName() { return getScreenName(); }
    /**
     * Unlike the id chains, the tab chain ends in the abstract getDefaultTab, so with no override
     * getTabName returns whatever the base answers. getTabName is sent as ScreenType in
     * getReportFilterParams and as the tab of getReportFilter.
     */
    default String getScreenName() { return getTabTitle(); }
    default String getTabTitle() { return getCategoryName(); }
    default String getCategoryName() { return getCategory(); }
    default String getCategory() { return getReportType(); }
    default String getReportType() { return setHeaderTitle(); }
    default String setHeaderTitle() { return getViewType(); }
    default String getViewType() { return getScreenType(); }
    default String getScreenType() { return getPageName(); }
    default String getPageName() { return getReportMode(); }
    default String getReportMode() { return getFirstTabName(); }
    default String getFirstTabName() { return getReportCategory(); }
    default String getReportCategory() { return getOverviewTabTitle(); }
    default String getOverviewTabTitle() { return getReportLevel(); }
    default String getReportLevel() { return getDetailTab(); }
    default String getDetailTab() { return findTableView(); }
    default String findTableView() { return getDefaultTab(); }

    // the analytics key, also the export's file name
    default String getReportKey() { return getReportName(); }
    /**
     * The key chain ends in getFileName's empty string, so getReportKey stays empty until a report
     * overrides a member. Overriding getExportName, for example, also sets getScreenKey,
     * getAnalyticsName, getReportName and getReportKey, but not getAnalyticsScreenName below it.
     */
    default String getReportName() { return getAnalyticsName(); }
    default String getAnalyticsName() { return getScreenKey(); }
    default String getScreenKey() { return getExportName(); }
    default String getExportName() { return getAnalyticsScreenName(); }
    default String getAnalyticsScreenName() { return getReportEndPoint(); }
    default String getReportEndPoint() { return getReportEndpointType(); }
    default String getReportEndpointType() { return getFileName(); }
    default String getFileName() { return ""; }

    // the title
    default String getReportTitle() { return getToolbarTitle(); }
    /**
     * The title chain ends in getSubReportID. A report that overrides it, or any member above it,
     * also sets the export title and getReportFileName, which reach getReportTitle through
     * getExportSubtitle.
     */
    default String getToolbarTitle() { return getTitleText(); }
    default String getTitleText() { return getPageTitle(); }
    default String getPageTitle() { return getScreenTitle(); }
    default String getScreenTitle() { return getActionBarTitle(); }
    default String getActionBarTitle() { return getSummaryTitle(); }
    default String getSummaryTitle() { return getChartTitle(); }
    default String getChartTitle() { return getString(); }
    default String getString() { return getSubReportID(); }
    default String getSubReportID() { return ""; }

    // the subtitle: the report's, or the detail's vehicle (driver...)
    default String getSubtitle() { return getHeaderTitle(); }
    /**
     * The subtitle chain passes through vehicle names such as getReportVehicleNumber and
     * getVehicleTitle. A screen that overrides one of them gets that value from getSubtitle, and
     * one that overrides none falls through to getDefaultSubtitle.
     */
    default String getHeaderTitle() { return getSubTitle(); }
    default String getSubTitle() { return getSubtitleText(); }
    default String getSubtitleText() { return getHeaderText(); }
    default String getHeaderText() { return getReportSubtitle(); }
    default String getReportSubtitle() { return getDetailSubtitle(); }
    default String getDetailSubtitle() { return getDetailTitle(); }
    default String getDetailTitle() { return getFilterTitle(); }
    default String getFilterTitle() { return getCardTitle(); }
    default String getCardTitle() { return getReportVehicleNumber(); }
    default String getReportVehicleNumber() { return getDisplayVehicleNo(); }
    default String getDisplayVehicleNo() { return getVehicleLabel(); }
    default String getVehicleLabel() { return getVehicleTitle(); }
    default String getVehicleTitle() { return getFilter(); }
    default String getFilter() { return getObjectValue(); }
    default String getObjectValue() { return getDefaultSubtitle(); }

    // the export's title
    default String getExportTitle() { return getFileTitle(); }
    /**
     * getExportTitle runs through pdfFilterInfo and excelFilterInfo to getExportSubtitle and then
     * getReportTitle, so without an override the export title equals the report title.
     * getDefaultFilterInfo joins at getExportSubtitle and does not see overrides of pdfFilterInfo
     * or excelFilterInfo.
     */
    default String getFileTitle() { return pdfFilterInfo(); }
    default String pdfFilterInfo() { return excelFilterInfo(); }
    default String excelFilterInfo() { return getExportSubtitle(); }
    default String getDefaultFilterInfo() { return getExportSubtitle(); }
    default String getExportSubtitle() { return getReportTitle(); }

    // the fixed column's title
    default String getCornerText() { return getCornerTitle(); }
    /**
     * getCornerText returns the highest overridden member going down the chain, or
     * getVehicleNoLabel's empty string if none is overridden. For example, a report overriding
     * getEntityName has that value returned by getCornerText, but not by getEventLabel below it.
     */
    default String getCornerTitle() { return getCornerLabel(); }
    default String getCornerLabel() { return getMasterLabel(); }
    default String getMasterLabel() { return getFirstColumnTitle(); }
    default String getFirstColumnTitle() { return getFirstColumnName(); }
    default String getFirstColumnName() { return getFirstColumnLabel(); }
    default String getFirstColumnLabel() { return getObjectLabel(); }
    default String getObjectLabel() { return getObjectTitle(); }
    default String getObjectTitle() { return getEntityLabel(); }
    default String getEntityLabel() { return getEntityName(); }
    default String getEntityName() { return getEventLabel(); }
    default String getEventLabel() { return getMasterName(); }
    default String getMasterName() { return getMasterObjectName(); }
    default String getMasterObjectName() { return getMasterObjectLabel(); }
    default String getMasterObjectLabel() { return getHeaderName(); }
    default String getHeaderName() { return getActionHeader(); }
    default String getActionHeader() { return getTotalLabel(); }
    default String getTotalLabel() { return getPlateHeader(); }
    default String getPlateHeader() { return getDateColumnTitle(); }
    default String getDateColumnTitle() { return getSubjectTitle(); }
    default String getSubjectTitle() { return getCompanyLabel(); }
    default String getCompanyLabel() { return getMasterNoLabel(); }
    default String getMasterNoLabel() { return getVehicleNoLabel(); }
    default String getVehicleNoLabel() { return ""; }

    // the shimmer's placeholder row: its layout and how many
    default Pair<Integer, Integer> getLayoutInfo() { return getLayoutConfig(); }
    /**
     * The layout chain ends in getTableLayoutInfo's null, so getLayoutInfo is null for a report
     * that overrides none of its members.
     */
    default Pair<Integer, Integer> getLayoutConfig() { return getLayoutPair(); }
    default Pair<Integer, Integer> getLayoutPair() { return getLayoutSpan(); }
    default Pair<Integer, Integer> getLayoutSpan() { return getLayoutAndSpan(); }
    default Pair<Integer, Integer> getLayoutAndSpan() { return getLayoutSpec(); }
    default Pair<Integer, Integer> getLayoutSpec() { return getCardLayoutInfo(); }
    default Pair<Integer, Integer> getCardLayoutInfo() { return getCardLayoutConfig(); }
    default Pair<Integer, Integer> getCardLayoutConfig() { return getCardLayout(); }
    default Pair<Integer, Integer> getCardLayout() { return getListLayoutConfig(); }
    default Pair<Integer, Integer> getListLayoutConfig() { return getItemLayout(); }
    default Pair<Integer, Integer> getItemLayout() { return getLoadingLayout(); }
    default Pair<Integer, Integer> getLoadingLayout() { return getHeaderLayout(); }
    default Pair<Integer, Integer> getHeaderLayout() { return getLayoutWidth(); }
    default Pair<Integer, Integer> getLayoutWidth() { return getDetailLayoutInfo(); }
    default Pair<Integer, Integer> getDetailLayoutInfo() { return getDetailLayoutConfig(); }
    default Pair<Integer, Integer> getDetailLayoutConfig() { return getDetailCardLayout(); }
    default Pair<Integer, Integer> getDetailCardLayout() { return getDetailCardLayoutConfig(); }
    default Pair<Integer, Integer> getDetailCardLayoutConfig() { return getDetailLoadingLayout(); }
    default Pair<Integer, Integer> getDetailLoadingLayout() { return getTableLayoutInfo(); }
    default Pair<Integer, Integer> getTableLayoutInfo() { return null; }

    // the column titles from the chosen columns (Header)
    default ArrayList<?> createTitleItems(List<?> headers) { return buildTitleItems(headers); }
    /**
     * With no override, the title items are a new empty list on each call, whatever headers are
     * passed. An override at any depth receives the same headers list, unchanged, from the names
     * above it.
     */
    default ArrayList<?> buildTitleItems(List<?> headers) { return getTitleItems(headers); }
    default ArrayList<?> getTitleItems(List<?> headers) { return initHeaders(headers); }
    default ArrayList<?> initHeaders(List<?> headers) { return getHeaderItems(headers); }
    default ArrayList<?> getHeaderItems(List<?> headers) { return getHeaderTitleList(headers); }
    default ArrayList<?> getHeaderTitleList(List<?> headers) { return buildTableRows(headers); }
    default ArrayList<?> buildTableRows(List<?> headers) { return new ArrayList<>(); }

    // the table's adapter
    default BaseTableAdapter<?> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<?> titleItems, ArrayList<?> bottomTextItems, String cornerText) { return getTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText); }
    /**
     * This overload makes an adapter, while the abstract no-argument getTableAdapter returns the
     * one the base holds. createTableAdapter passes its four arguments unchanged down to
     * initReportAdapter.
     */
    default BaseTableAdapter<?> getTableAdapter(FixTableLayout fixTableLayout, ArrayList<?> titleItems, ArrayList<?> bottomTextItems, String cornerText) { return initReportAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText); }
    /**
     * The default is a plain BaseTableAdapter typed to the report's row type T, built from the
     * layout, title items, bottom texts and corner text as given.
     */
    default BaseTableAdapter<?> initReportAdapter(FixTableLayout fixTableLayout, ArrayList<?> titleItems, ArrayList<?> bottomTextItems, String cornerText) { return new BaseTableAdapter<T>(fixTableLayout, titleItems, bottomTextItems, cornerText); }

    // the cards' adapter (none: no cards)
    default BaseRecyclerAdapter<?, ?> createCardAdapter() { return createAdapter(); }
    /**
     * The chain ends in getRecyclerAdapter's null, so createCardAdapter answers null unless a
     * report overrides one of these.
     */
    default BaseRecyclerAdapter<?, ?> createAdapter() { return createRecyclerAdapter(); }
    default BaseRecyclerAdapter<?, ?> createRecyclerAdapter() { return createOverviewAdapter(); }
    default BaseRecyclerAdapter<?, ?> createOverviewAdapter() { return getRecyclerAdapter(); }
    default BaseRecyclerAdapter<?, ?> getRecyclerAdapter() { return null; }

    // the cards in a row, and the report's extra item (none), that some reports name
    default int getSpanCount() { return 1; }
    default Object getExtraItem() { return null; }

    // the filter dialog (none: no filter)
    default BaseFilterDialog createFilterDialog() { return initFilterDialog(); }
    /**
     * initPositiveFilterButton ends the dialog chain with null. getDefaultFilterType sits outside
     * the chain, and no default here reads it.
     */
    default BaseFilterDialog initFilterDialog() { return initPositiveFilterButton(); }
    default BaseFilterDialog initPositiveFilterButton() { return null; }
    default String getDefaultFilterType() { return ""; }

    // the chart over the table (none: no chart)
    default BaseReportChart createChart() { return createReportChart(); }
    default BaseReportChart createReportChart() { return null; }

    // what a report says of itself, which the bases don't act on: whether it has a filter, export,
    // search, its card columns, the search text it starts with, its footer, group icon and chart type
    default boolean hasFilter() { return isFilterEnabled(); }
    /**
     * hasFilter, isFilterEnabled and isFilterable answer true by default. isFilterVisible further
     * down is a separate flag and does not follow them.
     */
    default boolean isFilterEnabled() { return isFilterable(); }
    default boolean isFilterable() { return true; }
    default boolean isExportEnabled() { return true; }
    default boolean isSearchEnabled() { return true; }
    default int getColumnCount() { return 1; }
    default String getSearchText() { return ""; }
    default Object getFooterData() { return null; }
    default Object groupICON() { return null; }
    default int getChartType() { return 0; }

    // set-up steps that the bases do before initViews: the columns and the table
    default void initReportHeader() { }
    default void initTableView() { }

    // the report's empty column titles (none)
    default Object getEmptyHeader() { return null; }

    // hooks that only answer null
    default Object getSecondaryItems() { return null; }
    default Object getExtraData() { return null; }
    default Void getSummaryItem() { return null; }

    // hooks that some reports answer, which the bases don't use: switches, a total row's item, a detail header
    default boolean isExtraFeatureEnabled() { return false; }
    default boolean usesDefaultFilter() { return true; }
    default void setCustomFilterEnabled(boolean enabled) { }
    default Object getTotalItem() { return null; }
    default Object getDetailHeader() { return null; }

    // the set-up, once the views are there: the subclass reads its extras, sets listeners, loads or shows its filter
    default void initViews() { initData(); }
    /**
     * Each set-up step only calls the next one, so an override that skips super stops the chain
     * there. A report that overrides readIntentExtras without calling super then loads only if its
     * override calls loadReport or a later step itself.
     */
    default void initData() { initReport(); }
    default void initReport() { loadInitialData(); }
    default void loadInitialData() { readIntentData(); }
    default void readIntentData() { readIntentExtras(); }
    default void readIntentExtras() { readSummaryExtras(); }
    default void readSummaryExtras() { showFilterOrLoad(); }
    default void showFilterOrLoad() { handleFilter(); }
    default void handleFilter() { onFilterButtonClick(); }
    default void onFilterButtonClick() { observeViewModel(); }
    default void observeViewModel() { observeApiData(); }
    default void observeApiData() { applyFilter(); }
    /** A report that sets up none of these loads at once. */
    default void applyFilter() { if (shouldLoadOnStart()) loadReport(); }
    /**
     * Returning false lets set-up finish without a request, because applyFilter then does not call
     * loadReport.
     */
    default boolean shouldLoadOnStart() { return true; }

    /** Told the table's parts once its adapter is made. */
    default Void onTableCreated(FixTableLayout fixTableLayout, ArrayList<?> titleItems, ArrayList<?> bottomTextItems, String cornerText) { return null; }

    // a reload: the request for the rows

    // a request for the rows: the subclass calls super (the loading shimmer), then its view model
    default void loadReport() { refreshData(); }
    /**
     * resetReportData goes straight to onLoadStart and skips the load chain, so it shows the
     * shimmer without reaching any report's request override.
     */
    default void resetReportData() { onLoadStart(); }
    /**
     * The load chain runs from loadReport down to onLoadData and then onLoadStart. A report
     * overriding fetchReport has it called from loadReport, refreshData and every name in between,
     * and it reaches the shimmer only by calling super. The no-argument loadReportData here is
     * distinct from the one-argument loadReportData of the parse chain.
     */
    default void refreshData() { fetchData(); }
    default void fetchData() { loadData(); }
    default void loadData() { loadReportData(); }
    default void loadReportData() { getDataFromServer(); }
    default void getDataFromServer() { reloadData(); }
    default void reloadData() { refreshReport(); }
    default void refreshReport() { fetchReport(); }
    default void fetchReport() { fetchReportData(); }
    default void fetchReportData() { getReportData(); }
    default void getReportData() { loadDetailData(); }
    default void loadDetailData() { loadDetails(); }
    default void loadDetails() { fetchDetailData(); }
    default void fetchDetailData() { fetchDetails(); }
    default void fetchDetails() { fetchReportDetail(); }
    default void fetchReportDetail() { requestReportData(); }
    default void requestReportData() { requestData(); }
    default void requestData() { loadTableData(); }
    default void loadTableData() { setupData(); }
    default void setupData() { onLoadData(); }
    default void onLoadData() { onLoadStart(); }

    // a tapped row (at its position in the rows shown)
    default void onRowClick(int position, T item) { onItemClick(item); }
    /**
     * The two-argument onRowClick drops the position and passes the row down this chain, through
     * the one-argument onRowClick, to openTripMap, which does nothing. A report acts on taps by
     * overriding any member along the way.
     */
    default void onItemClick(T item) { onItemSelected(item); }
    default void onItemSelected(T item) { openDetail(item); }
    default void openDetail(T item) { onCardItemClick(item); }
    default void onCardItemClick(T item) { onRowClick(item); }
    default void onRowClick(T item) { onInfoClick(item); }
    default void onInfoClick(T item) { openDetailActivity(item); }
    default void openDetailActivity(T item) { onDetailItemClick(item); }
    default void onDetailItemClick(T item) { openTripDetail(item); }
    default void openTripDetail(T item) { openTripMap(item); }
    default void openTripMap(T item) { }
    default void onRowLongClick(T item) { }
    /**
     * A refresh enters the load chain at loadReport, the same way applyFilter does.
     */
    default void onRefresh() { loadReport(); }

    // flags
    /** Whether the filter is offered in the options. */
    default boolean isFilterVisible() { return true; }

    // the rows from the view model's data
    default ArrayList<?> parseReportData(Object data) { return loadReportData(data); }
    /**
     * The parse chain carries the view model's data untouched down to bindWheelData. An ArrayList
     * comes back as the same list, and anything else, null included, comes back as a new empty
     * list: three rows in gives those three rows, while a JsonObject gives none. onDataLoaded
     * casts to ArrayList<T> without checking elements, so a row of another type fails only where
     * it is read as T.
     */
    default ArrayList<?> loadReportData(Object data) { return assignStopNumbers(data); }
    default ArrayList<?> assignStopNumbers(Object data) { return addTripNumbers(data); }
    default ArrayList<?> addTripNumbers(Object data) { return assignTripNumbers(data); }
    default ArrayList<?> assignTripNumbers(Object data) { return assignNumbers(data); }
    default ArrayList<?> assignNumbers(Object data) { return addRowNumbers(data); }
    default ArrayList<?> addRowNumbers(Object data) { return processResponse(data); }
    default ArrayList<?> processResponse(Object data) { return bindChartData(data); }
    default ArrayList<?> bindChartData(Object data) { return onDataLoaded(data); }
    @SuppressWarnings("unchecked")
    default ArrayList<T> onDataLoaded(Object data) { return (ArrayList<T>) flattenTripData(data); }
    default ArrayList<?> flattenTripData(Object data) { return getDetailItems(data); }
    default ArrayList<?> getDetailItems(Object data) { return bindWheelData(data); }
    /**
     * An override above this point can call super to get the list first and then number, flatten
     * or filter its rows.
     */
    default ArrayList<?> bindWheelData(Object data) { return data instanceof ArrayList ? (ArrayList<?>) data : new ArrayList<>(); }
    // ---- what the reports call

    // dates
    default Calendar getStartCalendar() { return getFromCalendar(); }
    /**
     * All these date names read the same two calendars the base holds, so any of them gives the
     * base's current range.
     */
    default Calendar getFromDate() { return getFromCalendar(); }
    default Calendar getStartDate() { return getFromCalendar(); }
    default Calendar getFilterFrom() { return getFromCalendar(); }
    default Calendar getStartDateTimeCalendar() { return getFromCalendar(); }
    default Calendar fromCal() { return getFromCalendar(); }
    default Calendar fromCalendar() { return getFromCalendar(); }
    default Calendar startCalendar() { return getFromCalendar(); }
    default Calendar getEndCalendar() { return getToCalendar(); }
    default Calendar getToDate() { return getToCalendar(); }
    default Calendar getEndDate() { return getToCalendar(); }
    default Calendar getFilterTo() { return getToCalendar(); }
    default Calendar getEndDateTimeCalendar() { return getToCalendar(); }
    default Calendar toCal() { return getToCalendar(); }
    default Calendar toCalendar() { return getToCalendar(); }
    default Calendar endCalendar() { return getToCalendar(); }
    default Calendar getFrom() { return getFromCalendar(); }
    default Calendar getTo() { return getToCalendar(); }
    /**
     * The date position is read and written straight through getDatePosition and setDatePosition,
     * with no check on its value.
     */
    default int getSelectedDatePosition() { return getDatePosition(); }
    default int selectedDatePosition() { return getDatePosition(); }
    default int getQuickRange() { return getDatePosition(); }
    default void setSelectedDatePosition(int position) { setDatePosition(position); }
    default void setQuickRange(int position) { setDatePosition(position); }
    default void setSelectedPosition(int position) { setDatePosition(position); }
    /** The date range as text, for exports. */
    default String getDateRangeText() {
        // The pattern gives day-month-year with 24-hour time. Locale.ENGLISH keeps the digits the
        // same whatever the device locale, and the formatter applies its own default time zone
        // rather than the calendars' zones. A new formatter is made on each call.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH);
        return format.format(getFromCalendar().getTime()) + " - " + format.format(getToCalendar().getTime());
    }
    default String getFormattedDateRange() { return getDateRangeText(); }

    /** The request's filter part, for the reports whose view model calls take one: none chosen. */
    default RequestParamFilter getRequestParams() { return new RequestParamFilter(); }
    /**
     * Each call makes a new RequestParamFilter, so one report's changes to it do not carry over to
     * the next request.
     */
    default RequestParamFilter getReportRequest() { return getRequestParams(); }

    // the view model
    default ReportViewModel getReportViewModel() { return getViewModel(); }
    default ReportViewModel getDetailViewModel() { return getViewModel(); }
    default ReportViewModel reportViewModel() { return getViewModel(); }
    default ReportViewModel detailViewModel() { return getViewModel(); }
    default ReportViewModel getMViewModel() { return getViewModel(); }
    default ReportViewModel getMModel() { return getViewModel(); }
    default ReportViewModel getPresenter() { return getViewModel(); }

    /**
     * What every request of the report sends besides its own filter: the user, the dates, the
     * action, the screen (the report's id and tab) and the entity.
     */
    default JsonObject getReportFilterParams() {
        // A new object is made on each call, so a report may add its own properties without
        // affecting other requests. ScreenId, ScreenType and EntityId come from getReportId,
        // getTabName and getTelRefundStatus, so overriding those chains changes what every request
        // sends.
        JsonObject params = new JsonObject();
        params.addProperty("UserId", getSessionHelper().getUserId());
        params.addProperty("FromDate", DateUtility.INSTANCE.formatDateTime(getFromCalendar()));
        params.addProperty("ToDate", DateUtility.INSTANCE.formatDateTime(getToCalendar()));
        // Action is read from the view model, where setActionSource and its aliases write it.
        params.addProperty("Action", getViewModel().getAction());
        params.addProperty("SubAction", getSessionHelper().getSubAction());
        params.addProperty("ScreenId", getReportId());
        params.addProperty("ScreenType", getTabName());
        params.addProperty("EntityId", getTelRefundStatus());
        return params;
    }
    default JsonObject getFilterWrapper() { return getReportFilterParams(); }
    default JsonObject getFilterWraper() { return getReportFilterParams(); }

    // the table's adapter, once made
    default BaseTableAdapter<?> getReportTableAdapter() { return getTableAdapter(); }
    default BaseTableAdapter<?> getReportAdapter() { return getTableAdapter(); }
    default BaseTableAdapter<?> getMAdapter() { return getTableAdapter(); }
    default BaseTableAdapter<?> getAdapterOverview() { return getTableAdapter(); }
    /**
     * getAdapter casts the held adapter to BaseTableAdapter<T> without a check, so it matches only
     * when that adapter was built for the report's row type, as initReportAdapter's is.
     */
    @SuppressWarnings("unchecked")
    default BaseTableAdapter<T> getAdapter() { return (BaseTableAdapter<T>) getTableAdapter(); }
    default BaseTableAdapter<?> getReportHeaderAdapter() { return getTableAdapter(); }

    // export: the listener is told the file type picked ("pdf" or "excel"); the loader shows while the file is written
    default void setOnExportClick(Function1<? super String, Unit> listener) { setOnExportListener(listener); }
    /**
     * Every listener name here registers through setOnExportListener, so each function given is
     * called with the file type picked in the export sheet.
     */
    default void setOnExportClickListener(Function1<? super String, Unit> listener) { setOnExportListener(listener); }
    default void setOnTypeSelectedListener(Function1<? super String, Unit> listener) { setOnExportListener(listener); }
    default void setOnReportDownloadListener(Function1<? super String, Unit> listener) { setOnExportListener(listener); }
    default void setReportTypeListener(Function1<? super String, Unit> listener) { setOnExportListener(listener); }
    default void setOnDownloadClickListener(Function1<? super String, Unit> listener) { setOnExportListener(listener); }
    default void setOnReportTypeSelected(Function1<? super String, Unit> listener) { setOnExportListener(listener); }
    default void onScrollToBottom(Function1<? super String, Unit> listener) { setOnExportListener(listener); }
    default void setOnReloadListener(Function1<? super String, Unit> listener) { setOnExportListener(listener); }
    default void setOnSearchListener(Function1<? super String, Unit> listener) { setOnExportListener(listener); }
    /**
     * The export file name is the export title, so by default it equals getReportTitle.
     */
    default String getReportFileName() { return getExportTitle(); }
    /**
     * Each of these names shows the loader. Of the aliases, only hideProgress hides it, and
     * showLoading(boolean) picks between the two.
     */
    default void showProgress() { showLoading(); }
    default void showProgressDialog() { showLoading(); }
    default void showExportProgress() { showLoading(); }
    default void showDownloadProgress() { showLoading(); }
    default void onExportStarted() { showLoading(); }
    default void dismissExportSheet() { showLoading(); }
    default void hideExportOptions() { showLoading(); }
    default void onReportRequested() { showLoading(); }
    default void onExportRequested() { showLoading(); }
    default void onDownloadRequested() { showLoading(); }
    default void startLoading() { showLoading(); }
    default void showLoader() { showLoading(); }
    default void onReportTypeRequested() { showLoading(); }
    default void loadMore() { showLoading(); }
    default void hideProgress() { hideLoading(); }
    default void showLoading(boolean show) {
        if (show) showLoading(); else hideLoading();
    }
    default void setLoadingVisible(boolean show) { showLoading(show); }

    // how the next request comes about (its Action): "Filter" once the filter was applied
    default void setActionSource(String source) {
        // The action is kept in the view model and read back as Action by the next
        // getReportFilterParams: after setActionSource("Filter"), the following request sends
        // Action "Filter".
        getViewModel().setAction(source);
    }
    /**
     * All the one-argument names down to setScreenName write the action. The one-argument logEvent
     * and trackScreen land here too, while their two-argument overloads log to analytics instead.
     */
    default void updateFilterState(String source) { setActionSource(source); }
    default void setScreenType(String source) { setActionSource(source); }
    default void setToolbarAction(String source) { setActionSource(source); }
    default void setRequestSource(String source) { setActionSource(source); }
    default void setRefreshSource(String source) { setActionSource(source); }
    default void setSelectedAction(String source) { setActionSource(source); }
    default void setSelectedFilter(String source) { setActionSource(source); }
    default void trackAction(String source) { setActionSource(source); }
    default void setReportSource(String source) { setActionSource(source); }
    default void setReportAction(String source) { setActionSource(source); }
    default void setLoadedFrom(String source) { setActionSource(source); }
    default void logScreenAction(String source) { setActionSource(source); }
    default void logUserAction(String source) { setActionSource(source); }
    default void setActionLabel(String source) { setActionSource(source); }
    default void updateFilterType(String source) { setActionSource(source); }
    default void setFilterLabel(String source) { setActionSource(source); }
    default void updateFilterLabel(String source) { setActionSource(source); }
    default void logScreenEvent(String source) { setActionSource(source); }
    default void setEventSource(String source) { setActionSource(source); }
    default void setLoadSource(String source) { setActionSource(source); }
    default void trackClick(String source) { setActionSource(source); }
    default void logAction(String source) { setActionSource(source); }
    default void trackScreen(String source) { setActionSource(source); }
    default void resetPageNo(String source) { setActionSource(source); }
    default void logEvent(String source) { setActionSource(source); }
    default void setScreenName(String source) { setActionSource(source); }

    // analytics: an event and the report's key
    default void logEvent(String event, String key) {
        // The key goes in under "report", so each event carries the report that sent it. The event
        // name is passed on as given.
        Bundle bundle = new Bundle();
        bundle.putString("report", key);
        // The analytics instance is taken from the application context, so no Activity is needed
        // at the call site.
        FirebaseAnalytics.getInstance(VTSApplication.context).logEvent(event, bundle);
    }
    /**
     * Every name below forwards both arguments unchanged to the two-argument logEvent.
     */
    default void logAnalyticsEvent(String event, String key) { logEvent(event, key); }
    default void logEventAnalytics(String event, String key) { logEvent(event, key); }
    default void logFirebaseAnalyticsEvent(String event, String key) { logEvent(event, key); }
    default void logFirebaseEvent(String event, String key) { logEvent(event, key); }
    default void logReportEvent(String event, String key) { logEvent(event, key); }
    default void trackEvent(String event, String key) { logEvent(event, key); }
    default void sendAnalytics(String event, String key) { logEvent(event, key); }
    default void sendAnalyticsEvent(String event, String key) { logEvent(event, key); }
    default void sendFilterEvent(String event, String key) { logEvent(event, key); }
    default void trackScreen(String event, String key) { logEvent(event, key); }
    default void publishResult(String event, String key) { logEvent(event, key); }
    default void saveShowFilterAction(String event, String key) { logEvent(event, key); }

    // the session and the server
    default SessionHelper getPreferenceHelper() { return getSessionHelper(); }
    default SessionHelper getAppSession() { return getSessionHelper(); }
    default SessionHelper getAppPreferences() { return getSessionHelper(); }
    default SessionHelper getAppPreference() { return getSessionHelper(); }
    default SessionHelper getPrefs() { return getSessionHelper(); }
    default SessionHelper getMSharedPref() { return getSessionHelper(); }
    default SessionHelper getUserPreferences() { return getSessionHelper(); }
    default VtsService getApiService() {
        // Each call asks MyRetrofit for the service, and getRemoteApi and getVtsService both go
        // through here.
        return MyRetrofit.getService();
    }
    default VtsService getRemoteApi() { return getApiService(); }
    default VtsService getVtsService() { return getApiService(); }

    // messages and the network
    default void showToast(String message) { showMessage(message); }
    /**
     * A null error throws here, and an error with no message passes null on to showMessage.
     */
    default void showError(Throwable error) { showMessage(error.getMessage()); }
    default void showError(String message) { showMessage(message); }
    default boolean isNetworkAvailable() { return isInternetAvailable(); }
    default boolean isConnected() { return isInternetAvailable(); }
    default boolean isDataAvailable() { return isInternetAvailable(); }
    default void showNoInternetMessage() { showNoInternet(); }
    default void showNoInternetDialog() { showNoInternet(); }
    default void showConnectionError() { showNoInternet(); }
    /**
     * The no-argument showError shows the no-internet message, unlike the two overloads above,
     * which show a text.
     */
    default void showError() { showNoInternet(); }

    // rights and plan: the screens behind them open only for a user who has them
    /** Whether the user's screen rights hold the report's second id (its editor, say). */
    default boolean checkIsAccessAllowed() { return getSessionHelper().getScreenRights().contains(getDetailReportId()); }
    /**
     * The text is read from the application context's resources, as showUpgradePlanPopup also
     * does.
     */
    default void showNoAccessMessage() { showMessage(VTSApplication.context.getString(R.string.no_access)); }
    /**
     * Playback is allowed exactly when hasTripAccess holds, that is, while the payment has not
     * expired; canOpenPlayback follows it.
     */
    default boolean isPlaybackAllowed() { return hasTripAccess(); }
    default boolean canOpenPlayback() { return isPlaybackAllowed(); }
    default void showUpgradePlanPopup() { showMessage(VTSApplication.context.getString(R.string.upgrade_plan)); }
    default void showPlaybackUnavailable() { showUpgradePlanPopup(); }
    default void showPlaybackNotAllowed() { showUpgradePlanPopup(); }
    /** Whether the device's developer options are off. */
    default boolean isDeveloperModeOFF() {
        // DEVELOPMENT_SETTINGS_ENABLED is read with a default of 0, so a device without the entry
        // counts as off, and any nonzero value counts as on.
        return Settings.Global.getInt(VTSApplication.context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 0;
    }

    // an Intent to a detail screen, with the report's dates and date position
    default Intent createIntent(Class<?> activity) {
        // The context only names the app's package for the component, and the caller starts the
        // Intent. from and to are the calendars' epoch milliseconds as longs, so the detail screen
        // can rebuild the same range along with the date position.
        return new Intent(VTSApplication.context, activity).putExtra("from", getFromCalendar().getTimeInMillis())
                .putExtra("to", getToCalendar().getTimeInMillis()).putExtra("datePosition", getDatePosition());
    }
    default Intent createReportIntent(Class<?> activity) { return createIntent(activity); }
    default Intent createActivityIntent(Class<?> activity) { return createIntent(activity); }
    default Intent getDetailIntent(Class<?> activity) { return createIntent(activity); }

    /** The EntityId that the stoppage requests send: 0, none chosen. */
    default int getTelRefundStatus() {
        // An override here changes EntityId in getReportFilterParams and the entity of
        // getReportFilter together.
        return 0;
    }

    /** The screen that a request for the rows comes from (its columns' id, its tab) and the entity. */
    default ReportScreen getReportFilter() {
        // A new ReportScreen is made on each call, and the aliases below and getDetailRequestParam
        // all return it.
        return new ReportScreen(getColumnsId(), getTabName(), getTelRefundStatus());
    }
    /**
     * getColumnsId defaults to getReportId, so overriding it changes only the ReportScreen's id,
     * while ScreenId in getReportFilterParams keeps following getReportId.
     */
    default String getColumnsId() { return getReportId(); }
    default ReportScreen getDetailFilter() { return getReportFilter(); }
    default ReportScreen getSummaryFilter() { return getReportFilter(); }
    default ReportScreen getRequestParamFilter() { return getReportFilter(); }
    default ReportScreen getReportParams() { return getReportFilter(); }
    default ReportScreen getRequestParam() { return getReportFilter(); }
    default ReportScreen getDateRangeParams() { return getReportFilter(); }
    default ReportScreen getPageRequest() { return getReportFilter(); }
    default ReportScreen getDetailPageRequest() { return getReportFilter(); }
    default ReportScreen getReportOptions() { return getReportFilter(); }
    default ReportScreen getRequestListener() { return getReportFilter(); }

    /** Whether a report may open the trip (playback) and tracking screens: not once the payment has expired. */
    default boolean hasTripAccess() { return !getSessionHelper().isPaymentExpired(); }
    /**
     * hasTrackingAccess follows hasTripAccess, so both turn false together once the session
     * reports the payment as expired.
     */
    default boolean hasTrackingAccess() { return hasTripAccess(); }
    /** Whether the report waits for its filter before it loads (the reports that answer it decide in initViews). */
    default boolean isFilterRequired() { return true; }
    /** The text of the table's bottom row (none). */
    default String getBottomText() { return ""; }

    /** A screen right (by its id) and whether the user holds it. */
    default Pair<Boolean, String> getAccessRight(String screenId) {
        // The pair returns the id along with the answer, so a caller can tell which right was
        // checked. The session's screen rights are read again on each call.
        return new Pair<>(getSessionHelper().getScreenRights().contains(screenId), screenId);
    }
    /**
     * hasAddRight and canSendCommand enter the second-id chain at different depths, so they check
     * different rights when a report overrides a member between getSubModuleId and
     * getActionAccessId.
     */
    default boolean hasAddRight() { return getAccessRight(getActionAccessId()).getFirst(); }
    default boolean canSendCommand() { return getAccessRight(getSubModuleId()).getFirst(); }
    default void showNoRightsDialog() { showNoAccessMessage(); }
    default void showPermissionDenied() { showNoAccessMessage(); }

    default ReportScreen getDetailRequestParam() { return getReportFilter(); }
    default ReportViewModel getScheduleViewModel() { return getViewModel(); }

    /** The columns that the user chose for the report (stored when they were fetched). */
    List<Header> getHeaders();
    /**
     * Both aliases return getHeaders as it is.
     */
    default List<Header> getHeaderList() { return getHeaders(); }
    default List<Header> getSelectedHeaders() { return getHeaders(); }
}
