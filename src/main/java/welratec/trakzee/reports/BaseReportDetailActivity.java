package welratec.trakzee.reports;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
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
import welratec.trakzee.base.Result;
import welratec.trakzee.databinding.ActivityBaseReportDetailBinding;
import welratec.trakzee.models.Header;
import welratec.trakzee.viewmodel.ReportViewModel;
import welratec.trakzee.widget.BaseActivity;
import welratec.trakzee.widget.BaseRecyclerAdapter;

/**
 * Base of the report details: the rows of one vehicle (or driver...) of a summary row, which the
 * subclass reads from its Intent and requests through the view model, shown as a table or as
 * cards, with search, sort, export, the loading shimmer and a no-data text. Java, so that
 * subclasses may write both viewModel and getViewModel() (and the like).
 * <p>
 * Each role has one main member, which the base uses. The other names that reports give the role
 * are open members whose defaults hand on, one to the next, to the main one or to the base's own
 * work: a subclass overrides any one of them.
 */
public abstract class BaseReportDetailActivity<T> extends BaseActivity<ActivityBaseReportDetailBinding> {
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

    protected BaseReportDetailActivity() {
        super(ActivityBaseReportDetailBinding::inflate);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBackButton();
        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        ActivityBaseReportDetailBinding binding = getBinding();
        panel = new ReportPanel(binding.panelSearchView, binding.panelCardView, binding.panelTableView,
                binding.shimmerLayout, binding.layShimmer, binding.tvNoData);
        panel.setShimmerLayout(getLayoutInfo());
        tableAdapter = createTableAdapter(binding.panelTableView.fixTableLayout,
                createTitleItems(new ArrayList<>()), new ArrayList<>(), getCornerText());
        cardAdapter = getCardAdapter();
        panel.attach(tableAdapter, cardAdapter, this::onItemClicked, (column, ascending) -> Unit.INSTANCE);
        viewModel.getHeader().observe(this, result -> {
            if (result instanceof Result.Success) {
                panel.setTitles(createTitleItems(((Result.Success<ArrayList<Header>>) result).getData()));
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
        refreshData();
    }

    private Unit onItemClicked(int position) {
        @SuppressWarnings("unchecked") T item = (T) panel.getItem(position);
        if (item != null) {
            onItemClick(item);
        }
        return Unit.INSTANCE;
    }

    // ---- hooks: the subclass's report

    public String getReportId() {
        return "";
    }

    public String getDetailReportId() {
        return "";
    }

    /** The tab: "Detail". */
    public String getScreenName() {
        return "Detail";
    }

    /** The analytics key, also the export's file name. */
    public String getReportKey() {
        return "";
    }

    public String getReportTitle() {
        return "";
    }

    /** The vehicle (or driver...) whose rows these are. */
    public String getSubtitle() {
        return getReportVehicleNumber();
    }

    public String getReportVehicleNumber() {
        return vehicleNumber;
    }

    public String getExportTitle() {
        return getReportTitle();
    }

    /** The fixed column's title. */
    public String getCornerText() {
        return "";
    }

    /** The shimmer's placeholder row layout and how many of them. */
    public Pair<Integer, Integer> getLayoutInfo() {
        return getDetailLayoutInfo();
    }

    public Pair<Integer, Integer> getDetailLayoutInfo() {
        return null;
    }

    public ArrayList<?> createTitleItems(List<?> headers) {
        return new ArrayList<>();
    }

    public BaseTableAdapter<?> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<?> titleItems,
                                                  ArrayList<?> bottomTextItems, String cornerText) {
        return new BaseTableAdapter<T>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    public BaseRecyclerAdapter<?, ?> createCardAdapter() {
        return null;
    }

    /** Reads the Intent: the subject, the dates and the date position. */
    public void initViews() {
    }

    /** Starts a request for the rows: the subclass asks the view model, after calling super. */
    public void refreshData() {
        panel.showShimmer(true);
    }

    public void onItemClick(T item) {
    }

    /** The rows from the view model's data. */
    public ArrayList<?> parseReportData(Object data) {
        return assignStopNumbers(data);
    }

    public ArrayList<?> assignStopNumbers(Object data) {
        return data instanceof ArrayList ? (ArrayList<?>) data : new ArrayList<>();
    }

    /** The EntityId of the stoppage requests: 0, none chosen. */
    public int getTelRefundStatus() {
        return 0;
    }

    // ---- what the subclasses call

    public ReportViewModel getViewModel() {
        return viewModel;
    }

    public BaseTableAdapter<?> getTableAdapter() {
        return tableAdapter;
    }

    public BaseRecyclerAdapter<?, ?> getCardAdapter() {
        return cardAdapter != null ? cardAdapter : createCardAdapter();
    }

    /** The id under which the report's columns are stored: the detail's. */
    public String getColumnsId() {
        return getDetailReportId().isEmpty() ? getReportId() : getDetailReportId();
    }

    public Calendar getFromCalendar() {
        return fromCalendar;
    }

    public Calendar getToCalendar() {
        return toCalendar;
    }

    public int getDatePosition() {
        return datePosition;
    }

    public void setDatePosition(int position) {
        datePosition = position;
    }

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

    public String getDateRangeText() {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH);
        return format.format(fromCalendar.getTime()) + " - " + format.format(toCalendar.getTime());
    }

    /** Called with the file type ("pdf" or "excel") picked in the export sheet. */
    public void setOnExportListener(Function1<? super String, Unit> listener) {
        exportListener = listener;
        invalidateOptionsMenu();
    }

    public void logEvent(String event, String key) {
        Bundle bundle = new Bundle();
        bundle.putString("report", key);
        FirebaseAnalytics.getInstance(this).logEvent(event, bundle);
    }

    // ---- options: search, table or cards, export

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_report, menu);
        menu.findItem(R.id.action_filter).setVisible(false);
        menu.findItem(R.id.action_date).setVisible(false);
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
