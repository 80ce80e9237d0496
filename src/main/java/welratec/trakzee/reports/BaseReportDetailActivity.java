package welratec.trakzee.reports;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;

import com.welratec.report.overview.adapter.BaseTableAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import welratec.trakzee.R;
import welratec.trakzee.base.BaseReportChart;
import welratec.trakzee.base.RequestParam;
import welratec.trakzee.base.Result;
import welratec.trakzee.databinding.ActivityBaseReportDetailBinding;
import welratec.trakzee.models.Header;
import welratec.trakzee.roomdatabase.reportview.ReportViewMode;
import welratec.trakzee.viewmodel.ReportViewModel;
import welratec.trakzee.widget.BaseActivity;
import welratec.trakzee.widget.BaseRecyclerAdapter;
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter;

/**
 * Base of the report details: the rows of one vehicle (or driver...) of a summary row, which the
 * subclass reads from its Intent and requests through the view model, shown as a table or as
 * cards, with search, sort, export, the loading shimmer and a no-data text. Java, so that
 * subclasses may write both viewModel and getViewModel() (and the like). The names that reports
 * give each role are in ReportHooks.
 */
public abstract class BaseReportDetailActivity<T> extends BaseActivity<ActivityBaseReportDetailBinding>
        implements ReportHooks<T> {
    private ReportViewModel viewModel;
    private ReportPanel panel;
    private BaseTableAdapter<?> tableAdapter;
    private BaseRecyclerAdapter<?, ?> cardAdapter;
    private Function1<? super String, Unit> exportListener;
    private final Calendar fromCalendar = Calendar.getInstance();
    private final Calendar toCalendar = Calendar.getInstance();
    private int datePosition = 1;
    private int vehicleId;
    private String vehicleNumber = "";
    private String vehicleType = "";
    private String speedUnit = "";
    private String distanceUnit = "";
    private String vehicleDisplayName = "";
    private String detailObjectId = "";
    private String deviceId = "";
    private String selectedMode = "";
    private BaseReportChart chart;
    private String reportTitle;
    private String detailTitle;
    private String detailId = "";
    private List<Header> headers = new ArrayList<>();
    private String headerText;

    protected BaseReportDetailActivity() {
        super(ActivityBaseReportDetailBinding::inflate);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBackButton();
        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        // the dates that createIntent hands on (else today's)
        Pair<Calendar, Calendar> today = ReportDateDialogFilter.Companion.range(1);
        fromCalendar.setTimeInMillis(getIntent().getLongExtra("from", today.getFirst().getTimeInMillis()));
        toCalendar.setTimeInMillis(getIntent().getLongExtra("to", today.getSecond().getTimeInMillis()));
        datePosition = getIntent().getIntExtra("datePosition", 1);
        ActivityBaseReportDetailBinding binding = getBinding();
        panel = new ReportPanel(binding.panelSearchView, binding.panelCardView, binding.panelTableView,
                binding.shimmerLayout, binding.layShimmer, binding.tvNoData);
        panel.setShimmerLayout(getLayoutInfo());
        tableAdapter = createTableAdapter(binding.panelTableView.fixTableLayout,
                createTitleItems(new ArrayList<>()), new ArrayList<>(), getCornerText());
        if (tableAdapter != null) {
            onTableCreated(binding.panelTableView.fixTableLayout, tableAdapter.getTitleItems(),
                    tableAdapter.getBottomTextItems(), getCornerText());
        }
        cardAdapter = getCardAdapter();
        chart = createChart();
        if (chart != null) {
            ((ViewGroup) binding.panelSearchView.getRoot().getParent()).addView(chart, 1);
        }
        panel.attach(tableAdapter, cardAdapter, this::onItemClicked, (column, ascending) -> Unit.INSTANCE);
        viewModel.getHeader().observe(this, result -> {
            if (result instanceof Result.Success) {
                headers = ((Result.Success<ArrayList<Header>>) result).getData();
                panel.setTitles(createTitleItems(headers));
            } else {
                showMessage(((Result.Error) result).getMessage());
            }
        });
        viewModel.getReportData().observe(this, result -> {
            if (result instanceof Result.Success) {
                panel.showRows(parseReportData(((Result.Success<?>) result).getData()));
            } else {
                panel.showRows(new ArrayList<>());
                showMessage(((Result.Error) result).getMessage());
            }
            panel.showShimmer(false);
        });
        viewModel.getExportType().observe(this, type -> {
            if (type != null) {
                viewModel.getExportType().setValue(null);
                panel.export(this, type, getExportTitle(), getSubtitle(), getReportKey());
            }
        });
        initViews();
        setToolbarTitle(getReportTitle());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(getSubtitle());
        }
        viewModel.selectionField(getColumnsId(), getSessionHelper().getUserId());
        loadReport();
    }

    /** The reports' set-up (ReportHooks), not the plain screens' one of BaseActivity. */
    @Override
    public void initViews() {
        ReportHooks.super.initViews();
    }

    private Unit onItemClicked(int position) {
        @SuppressWarnings("unchecked") T item = (T) panel.getItem(position);
        if (item != null) {
            onRowClick(position, item);
        }
        return Unit.INSTANCE;
    }

    // ---- the base's own parts (ReportHooks), and what the reports call on a detail

    @Override
    public String getDefaultTab() {
        return "Detail";
    }

    /** The vehicle (or driver...) whose rows these are. */
    @Override
    public String getDefaultSubtitle() {
        return vehicleNumber;
    }

    @Override
    public void onLoadStart() {
        panel.showShimmer(true);
    }

    @Override
    public ReportViewModel getViewModel() {
        return viewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public BaseTableAdapter<T> getTableAdapter() {
        return (BaseTableAdapter<T>) tableAdapter;
    }

    /** The card adapter, once made. */
    @Override
    public BaseRecyclerAdapter<?, ?> getRecyclerAdapter() {
        return cardAdapter;
    }

    /** It loads once its set-up is done (onCreate). */
    @Override
    public boolean shouldLoadOnStart() {
        return false;
    }

    /** The view mode shown: 0 table, 1 cards. */
    public ReportViewMode getViewMode() {
        return new ReportViewMode(getReportKey(), panel.getViewMode());
    }

    /** The request's Action as it stands: how it came about. */
    public String getPendingSearch() {
        return viewModel.getAction();
    }

    /** The chart over the table, made once by createChart; null for a detail without one. */
    public BaseReportChart getReportChart() {
        return chart;
    }

    /** The view mode shown: 0 table, 1 cards. */
    public ReportViewMode getReportSettings() {
        return new ReportViewMode("", panel.getViewMode());
    }

    /** Shows the rows at once (a detail whose rows its opener hands over). */
    public void showReportContent() {
        panel.showContent();
    }

    @Override
    public List<Header> getHeaders() {
        return headers;
    }

    @Override
    public BaseRecyclerAdapter<?, ?> getCardAdapter() {
        return cardAdapter != null ? cardAdapter : createCardAdapter();
    }

    /** The id under which the detail's columns are stored: its own, else the report's. */
    @Override
    public String getColumnsId() {
        return getDetailReportId().isEmpty() ? getReportId() : getDetailReportId();
    }

    @Override
    public Calendar getFromCalendar() {
        return fromCalendar;
    }

    @Override
    public Calendar getToCalendar() {
        return toCalendar;
    }

    @Override
    public int getDatePosition() {
        return datePosition;
    }

    @Override
    public void setDatePosition(int position) {
        datePosition = position;
    }

    @Override
    public void setOnExportListener(Function1<? super String, Unit> listener) {
        exportListener = listener;
        invalidateOptionsMenu();
    }

    // the subject: its id, its number (or name), type and units

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /** A subtitle set in place of the hooks' one. */
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    @Override
    public String getHeaderText() {
        return headerText != null ? headerText : ReportHooks.super.getHeaderText();
    }

    public int vehicleId() { return getVehicleId(); }
    public int getSelectedVehicleId() { return getVehicleId(); }
    public void setSelectedVehicleId(int id) { setVehicleId(id); }
    public int getObjectId() { return getVehicleId(); }
    public void setObjectId(int id) { setVehicleId(id); }
    public String getSelectedVehicleName() { return getVehicleNumber(); }
    public void setSelectedVehicleName(String name) { setVehicleNumber(name); }
    public String vehicleTitle() { return getVehicleNumber(); }
    public String getVehicleNo() { return vehicleNumber; }
    public void setVehicleNo(String name) { setVehicleNumber(name); }
    public String getVehicleName() { return getVehicleNumber(); }
    public void setVehicleName(String name) { setVehicleNumber(name); }
    public String getObjectName() { return getVehicleNumber(); }
    public void setObjectName(String name) { setVehicleNumber(name); }
    public String getObjectNumber() { return getVehicleNumber(); }
    public void setObjectNumber(String name) { setVehicleNumber(name); }
    public String getSelectedVehicleNo() { return getVehicleNumber(); }
    public void setSelectedVehicleNo(String name) { setVehicleNumber(name); }

    /** A short form of the vehicle's name that some details show. */
    public String getVehicleDisplayName() {
        return vehicleDisplayName;
    }

    public void setVehicleShortName(String name) {
        vehicleDisplayName = name;
    }


    public void setVehicle(String name) { setVehicleNumber(name); }

    /** The subject's id under the name of the rows' entity. */
    public void setEntityId(int id) { setVehicleId(id); }

    /** The subtitle: the subject (vehicle...). */
    public String filterTitleText() {
        return getDefaultSubtitle();
    }

    /** A title set in place of the hooks' one. */
    public void setReportTitle(String title) {
        reportTitle = title;
    }

    @Override
    public String getReportTitle() {
        return reportTitle != null ? reportTitle : ReportHooks.super.getReportTitle();
    }

    /** The title of the summary row whose detail this is, set in place of the hooks' detail title. */
    public void updateDetailTitle(String title) {
        detailTitle = title;
    }

    @Override
    public String getDetailTitle() {
        return detailTitle != null ? detailTitle : ReportHooks.super.getDetailTitle();
    }

    /** The id of the summary row whose detail this is, set in place of the hooks' detail id. */
    public void updateDetailId(String id) {
        detailId = id;
    }

    public void setReportId(int id) { updateDetailId(String.valueOf(id)); }

    @Override
    public String getDetailId() {
        return detailId.isEmpty() ? ReportHooks.super.getDetailId() : detailId;
    }

    /** Loads the rows for the dates and subject set. */
    public void applyDateRange() {
        loadReport();
    }

    /** The detail's request: its subject (entity) and dates, and the screen that asks. */
    public RequestParam getDetailParams() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        return new RequestParam(new Pair<>("EntityId", vehicleId), new Pair<>("FromDate", format.format(fromCalendar.getTime())),
                new Pair<>("ToDate", format.format(toCalendar.getTime())), new Pair<>("ScreenId", getColumnsId()),
                new Pair<>("ScreenType", getTabName()));
    }

    public RequestParam requestParams() { return getDetailParams(); }

    public RequestParam getDetailRequest() { return getDetailParams(); }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getSpeedUnit() {
        return speedUnit;
    }

    public void setSpeedUnit(String speedUnit) {
        this.speedUnit = speedUnit;
    }

    public String getVehicleSpeedUnit() { return getSpeedUnit(); }
    public void setVehicleSpeedUnit(String unit) { setSpeedUnit(unit); }
    public String getSpeedUnitFirst() { return getDistanceUnit(); }
    public void setSpeedUnitFirst(String unit) { setDistanceUnit(unit); }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    /** The id of what the rows belong to, where it is not a vehicle (a job, an expense entity...). */
    public String getDetailObjectId() {
        return detailObjectId;
    }

    public void setDetailObjectId(String id) {
        detailObjectId = id;
    }

    public String getPId() { return getDetailObjectId(); }
    public void setPId(String id) { setDetailObjectId(id); }
    public String getPid() { return getDetailObjectId(); }
    public void setPid(String id) { setDetailObjectId(id); }

    /** The name of what the rows belong to (a job...): the subtitle. */
    public String getDetailName() { return getVehicleNumber(); }
    public void setDetailName(String name) { setVehicleNumber(name); }

    public void setReportSubtitle(String subtitle) { setVehicleNumber(subtitle); }

    /** The detail's request parts: the report's, for the detail's screen, its vehicle and its other subject (PId: a job, a driver...). */
    @Override
    public JsonObject getReportFilterParams() {
        JsonObject params = ReportHooks.super.getReportFilterParams();
        params.addProperty("ScreenId", getColumnsId());
        params.addProperty("VehicleId", vehicleId);
        params.addProperty("PId", detailObjectId);
        return params;
    }

    /** Whether the user's plan opens playback from a report (premium). */
    public boolean hasPlaybackAccess() {
        return getSessionHelper().isUserPremium();
    }

    /** The subject's device, where a report asks by it (Context has its own getDeviceId). */
    public String getObjectDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /** The mode of the rows (a recording's), where a report names one. */
    public String getSelectedMode() {
        return selectedMode;
    }

    public void setSelectedMode(String mode) {
        selectedMode = mode;
    }

    // ---- options: search, table or cards, export

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_report, menu);
        menu.findItem(R.id.action_filter).setVisible(false);
        menu.findItem(R.id.action_date).setVisible(false);
        menu.findItem(R.id.action_ports).setVisible(false);
        menu.findItem(R.id.action_export).setVisible(exportListener != null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            panel.toggleSearch();
        } else if (id == R.id.action_report_option) {
            panel.setViewMode(1 - panel.getViewMode());
        } else if (id == R.id.action_export) {
            ReportPanel.Companion.showExportSheet(this, exportListener);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
