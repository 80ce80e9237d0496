package welratec.trakzee.reports;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.welratec.report.overview.adapter.BaseTableAdapter;
import com.welratec.report.overview.model.TitleItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import welratec.trakzee.R;
import welratec.trakzee.base.BaseReportChart;
import welratec.trakzee.base.Result;
import welratec.trakzee.databinding.FragmentBaseReportBinding;
import welratec.trakzee.extra.SessionHelper;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.PortDataBean;
import welratec.trakzee.roomdatabase.AppDatabase;
import welratec.trakzee.roomdatabase.reportsort.ReportSort;
import welratec.trakzee.roomdatabase.reportview.ReportViewMode;
import welratec.trakzee.roomdatabase.reportview.ReportViewRepo;
import welratec.trakzee.viewmodel.MainViewModel;
import welratec.trakzee.util.DialogUtil;
import welratec.trakzee.viewmodel.ReportViewModel;
import welratec.trakzee.widget.BaseActivity;
import welratec.trakzee.widget.BaseRecyclerAdapter;
import welratec.trakzee.widget.MySearchView;
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter;
import welratec.trakzee.widget.filter.reportfilter.FilterDialog;
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog;

/**
 * Base of the report summaries: a fragment of the report screen (ReportActivity) that shows the
 * rows its subclass requests through the view model, for a date range and the subclass's filter,
 * as a table or as cards, with search, sort, export, the loading shimmer and a no-data text.
 * Java, so that subclasses may write both viewModel and getViewModel() (and the like). The names
 * that reports give each role are in ReportHooks.
 */
public abstract class BaseReportFragment<T> extends Fragment implements ReportHooks<T> {
    private FragmentBaseReportBinding binding;
    private ReportViewModel viewModel;
    private ReportPanel panel;
    private BaseTableAdapter<?> tableAdapter;
    private BaseRecyclerAdapter<?, ?> cardAdapter;
    private BaseFilterDialog filterDialog;
    private boolean filterDialogMade;
    private AppDatabase appDatabase;
    private ReportViewRepo reportViewRepo;
    private ReportSort sort;
    private Function1<? super String, Unit> exportListener;
    private final Calendar fromCalendar = Calendar.getInstance();
    private final Calendar toCalendar = Calendar.getInstance();
    private int datePosition = 1;
    private boolean optionsEnabled;
    private boolean filterButtonVisible = true;
    private String vehicleIds = "";
    private boolean dateFilterEnabled = true;
    private Menu menu;
    private boolean moreEnabled = true;
    private BaseReportChart chart;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        Pair<Calendar, Calendar> range = ReportDateDialogFilter.Companion.range(datePosition);
        setDateRange(datePosition, range.getFirst(), range.getSecond());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentBaseReportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        panel = new ReportPanel(binding.panelSearchView, binding.panelCardView, binding.panelTableView,
                binding.shimmerLayout, binding.layShimmer, binding.tvNoData);
        panel.setShimmerLayout(getLayoutInfo());
        binding.tvNoData.setText(getEmptyText());
        tableAdapter = createTableAdapter(binding.panelTableView.fixTableLayout,
                createTitleItems(new ArrayList<>()), new ArrayList<>(), getCornerText());
        cardAdapter = getCardAdapter();
        chart = createChart();
        if (chart != null) {
            ((ViewGroup) binding.panelSearchView.getRoot().getParent()).addView(chart, 1);
        }
        panel.attach(tableAdapter, cardAdapter, new OnPositionSelectedAction(this), (column, ascending) -> {
            saveSort(column, ascending);
            return Unit.INSTANCE;
        });
        viewModel.getHeader().observe(getViewLifecycleOwner(), new BaseReportFragmentSamObserver<>(result -> {
            if (result instanceof Result.Success) {
                ArrayList<Header> headers = ((Result.Success<ArrayList<Header>>) result).getData();
                getAppDatabase().reportCustomizationDao().insertAll(Integer.parseInt(getDeviceId()), headers);
                panel.setTitles(createTitleItems(headers));
                if (sort != null) setSortPrefs(sort);
            } else {
                showMessage(((Result.Error) result).getMessage());
            }
            return Unit.INSTANCE;
        }));
        viewModel.getReportData().observe(getViewLifecycleOwner(), new BaseReportFragmentSamObserver<>(result -> {
            if (result instanceof Result.Success) {
                panel.showRows(parseReportData(((Result.Success<?>) result).getData()));
            } else {
                panel.showRows(new ArrayList<>());
                showMessage(((Result.Error) result).getMessage());
            }
            hideLoading();
            checkIfFragmentAttached(new ToggleShimmerAction(false, this));
            return Unit.INSTANCE;
        }));
        viewModel.getExportType().observe(getViewLifecycleOwner(), new BaseReportFragmentSamObserver<>(type -> {
            if (type != null) {
                viewModel.getExportType().setValue(null);
                panel.export(host(), type, getExportTitle(), getDateRangeText(), getReportKey());
            }
            return Unit.INSTANCE;
        }));
        viewModel.getPorts().observe(getViewLifecycleOwner(), new BaseReportFragmentSamObserver<>(result -> {
            if (result instanceof Result.Success) {
                panel.savePorts(this, ((Result.Success<ArrayList<PortDataBean>>) result).getData());
            } else if (result != null) {
                showMessage(((Result.Error) result).getMessage());
            }
            return Unit.INSTANCE;
        }));
        getMainViewModel().getSearchQuery().observe(getViewLifecycleOwner(), this::setSearchText);
        host().setToolbarTitle(getReportTitle());
        host().setWebTitle(getSubtitle());
        initViews();
        panel.loadSettings(this);
    }

    // ---- the base's own parts (ReportHooks), and what the reports call on a summary

    @Override
    public String getDefaultTab() {
        return "Overview";
    }

    @Override
    public String getDefaultSubtitle() {
        return "";
    }

    @Override
    public String getToolbarTitle() {
        return getTitle();
    }

    public String getTitle() {
        return getTitleText();
    }

    @Override
    public void onLoadStart() {
        checkIfFragmentAttached(new ToggleShimmerAction(true, this));
    }

    public FragmentBaseReportBinding getBinding() {
        return binding;
    }

    public FragmentBaseReportBinding getViewBinding() {
        return binding;
    }

    @Override
    public ReportViewModel getViewModel() {
        return viewModel;
    }

    /** The screen that shows this report: the report screen, or a screen of its own. */
    private BaseActivity<?> host() {
        return (BaseActivity<?>) requireActivity();
    }

    /** The report screen that shows this report. */
    public ReportActivity getReportActivity() {
        return (ReportActivity) requireActivity();
    }

    public ReportActivity getHostActivity() {
        return getReportActivity();
    }

    public ReportActivity getBaseActivity() {
        return getReportActivity();
    }

    public ReportActivity getSharedViewModel() {
        return getReportActivity();
    }

    public FragmentActivity getMActivity() {
        return requireActivity();
    }

    public FragmentActivity getActivityContext() {
        return requireActivity();
    }

    public ReportActivity getNavigator() {
        return getReportActivity();
    }

    /** Whether the report is on screen (in front). */
    public boolean isScreenActive() {
        return isResumed();
    }

    /** The branches chosen in the filter ("" before it was applied, or without the report filter). */
    public String getBranchIds() {
        return getFilterDialog() instanceof FilterDialog ? ((FilterDialog) getFilterDialog()).getBranchIds() : "";
    }

    @Override
    @SuppressWarnings("unchecked")
    public BaseTableAdapter<T> getTableAdapter() {
        return (BaseTableAdapter<T>) tableAdapter;
    }

    /** The chart over the table, made once by createChart; null for a report without one. */
    public BaseReportChart getReportChart() {
        return chart;
    }

    @Override
    public List<Header> getHeaders() {
        return getAppDatabase().reportCustomizationDao().getHeaders(Integer.parseInt(getDeviceId()));
    }

    /** The report's progress: the loading shimmer, which the rows' arrival hides. */
    public Progress getProgressDialogUtil() {
        return this::onLoadStart;
    }

    public interface Progress {
        void show();
    }

    /** Shows the cards (true) or the table. */
    public void setCardMode(boolean cards) {
        panel.setViewMode(cards ? 1 : 0);
    }

    /** Whether the menu offers the switch between table and cards. */
    public void setMoreEnabled(boolean enabled) {
        moreEnabled = enabled;
        requireActivity().invalidateOptionsMenu();
    }

    @Override
    public BaseRecyclerAdapter<?, ?> getCardAdapter() {
        return cardAdapter != null ? cardAdapter : createCardAdapter();
    }

    /** The filter dialog, made once; null for a report without one. */
    public BaseFilterDialog getFilterDialog() {
        if (!filterDialogMade) {
            filterDialogMade = true;
            filterDialog = createFilterDialog();
        }
        return filterDialog;
    }

    /** Shows the filter (the filter option's tap). */
    public void onFilterClicked() {
        getFilterDialog().show();
    }

    /** The vehicles chosen in the filter, comma-separated ("" for all). */
    public String getVehicleIds() {
        return vehicleIds;
    }

    public void setVehicleIds(String vehicleIds) {
        this.vehicleIds = vehicleIds;
    }

    public String getSelectedVehicleIds() { return getVehicleIds(); }
    public void setSelectedVehicleIds(String vehicleIds) { setVehicleIds(vehicleIds); }
    public void updateVehicleIds(String vehicleIds) { setVehicleIds(vehicleIds); }

    public BaseFilterDialog filterDialog() {
        return getFilterDialog();
    }

    public BaseFilterDialog getReportFilterDialog() {
        return getFilterDialog();
    }

    public BaseFilterDialog getOpenFilterDialog() {
        return getFilterDialog();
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

    public void setDateRange(int position, Calendar from, Calendar to) {
        datePosition = position;
        fromCalendar.setTimeInMillis(from.getTimeInMillis());
        toCalendar.setTimeInMillis(to.getTimeInMillis());
    }

    @Override
    public void setOnExportListener(Function1<? super String, Unit> listener) {
        exportListener = listener;
        requireActivity().invalidateOptionsMenu();
    }

    public Function1<? super String, Unit> getOnTypeSelected() {
        return exportListener;
    }

    public void setOnTypeSelected(Function1<? super String, Unit> listener) {
        setOnExportListener(listener);
    }

    @Override
    public void showLoading() {
        host().showLoader(true);
    }

    @Override
    public void hideLoading() {
        host().hideLoader();
    }

    @Override
    public void showMessage(String message) {
        host().showMessage(message);
    }

    @Override
    public boolean isInternetAvailable() {
        return host().isInternetAvailable();
    }

    @Override
    public void showNoInternet() {
        host().showNoInternet();
    }

    @Override
    public SessionHelper getSessionHelper() {
        return new SessionHelper(requireContext());
    }

    public SessionHelper getHelper() {
        return getSessionHelper();
    }

    /** The session, under the name that some reports use. */
    public SessionHelper getFilterViewModel() {
        return getSessionHelper();
    }

    public MainViewModel getMainViewModel() {
        return new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    /** Tells that adding is not allowed while the device's developer options are on. */
    public void showMessageDialog() {
        new AlertDialog.Builder(requireActivity()).setMessage(R.string.developer_mode_on)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** The table-or-cards option, once the menu is made. */
    public MenuItem getOptionsMenuItem() {
        return menu == null ? null : menu.findItem(R.id.action_report_option);
    }

    public void setFilterButtonVisible(boolean visible) {
        filterButtonVisible = visible;
        requireActivity().invalidateOptionsMenu();
    }

    /** Puts the text in the search, which filters the rows. */
    public void setSearchText(String text) {
        panel.setSearchText(text);
    }

    public MySearchView getSearchView() {
        return binding.panelSearchView.searchView;
    }

    /** The base marks no filter as applied: a report shows its filter or loads, as it says. */
    public void setFilterApplied(boolean applied) {
    }

    /** The page a request asks for: the first, as the base loads every row at once and no more on scrolling. */
    public int getPaging() {
        return 1;
    }

    public void setLoadMoreEnabled(boolean enabled) {
    }

    /** The base observes the view model's rows (reportData) from the start. */
    public void observeReportData() {
    }

    /** The keys of the columns shown, comma-separated. */
    public String getSelectedColumns() {
        StringBuilder keys = new StringBuilder();
        for (Object title : tableAdapter.getTitleItems()) {
            if (title instanceof TitleItem) keys.append(keys.length() > 0 ? "," : "").append(((TitleItem) title).getKey());
        }
        return keys.toString();
    }

    // ---- the parts that the files of this package use

    public void checkIfFragmentAttached(Function1<? super Context, Unit> action) {
        if (isAdded() && getContext() != null) {
            action.invoke(getContext());
        }
    }

    /** Lets the options be used once the report's settings are loaded. */
    public void enableReportOptions(boolean enabled) {
        optionsEnabled = enabled;
        requireActivity().invalidateOptionsMenu();
    }

    @SuppressWarnings("unchecked")
    public void onItemClicked(int position) {
        T item = (T) panel.getItem(position);
        if (item != null) {
            onRowClick(position, item);
        }
    }

    /** Whether the options offer the date range (off for a report without dates). */
    public void setDateSelectionEnabled(boolean enabled) {
        setDateFilterEnabled(enabled);
    }

    public void updateDateSelection() {
        requireActivity().invalidateOptionsMenu();
    }

    public void hideNoDataView() {
        panel.hideNoDataView();
    }

    public void showReportView() {
        panel.showReportView();
    }

    /** The id under which the report's columns are stored: the report's (its second id if it has none; else 0). */
    public String getDeviceId() {
        return getColumnsId().isEmpty() ? "0" : getColumnsId();
    }

    @Override
    public String getColumnsId() {
        return getReportId().isEmpty() ? getDetailReportId() : getReportId();
    }

    public int getUserId() {
        return getSessionHelper().getUserId();
    }

    /** The view mode the report opens in (0 table, 1 cards); -1, the stored one. */
    public int getReportViewMode() {
        return -1;
    }

    public AppDatabase getAppDatabase() {
        if (appDatabase == null) {
            appDatabase = new AppDatabase(requireContext());
        }
        return appDatabase;
    }

    public ReportViewRepo getReportViewRepo() {
        if (reportViewRepo == null) {
            reportViewRepo = new ReportViewRepo(getReportKey(), getAppDatabase(), mode -> {
                panel.setViewMode(mode);
                return Unit.INSTANCE;
            });
        }
        return reportViewRepo;
    }

    public ReportViewRepo getReportSortRepo() {
        return getReportViewRepo();
    }

    /** The view mode shown: its type is 0 for the table, 1 for the cards. */
    public ReportViewMode getViewMode() {
        return new ReportViewMode(getReportViewRepo().getKeyID(), panel.getViewMode());
    }

    public void setModePrefs(ReportViewMode mode) {
        panel.setViewMode(mode.getMode());
    }

    public void setSortPrefs(ReportSort sort) {
        this.sort = sort;
        panel.sortBy(sort.getColumnName(), sort.getSortOrder() == 0);
    }

    // ---- the sensor ports (PerformMenuItemOperationCoroutine, SavePortsDataCoroutine)

    /** Whether the user's plan is premium, as the session says. */
    public boolean isUserPremium() {
        return getSessionHelper().isUserPremium();
    }

    public void showPremiumDialog() {
        new AlertDialog.Builder(requireActivity()).setMessage(R.string.premium_feature).setPositiveButton(R.string.ok, null).show();
    }

    /** Fetches the sensor ports from the server; they are stored, then shown. */
    public void callReportsApi() {
        viewModel.getSensorPorts();
    }

    /** Shows the sensor ports: their names. */
    public void publishReportData(List<?> ports) {
        String[] names = new String[ports.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((PortDataBean) ports.get(i)).getName();
        }
        new AlertDialog.Builder(requireActivity()).setTitle(R.string.ports).setItems(names, null).show();
    }

    private void saveSort(int column, boolean ascending) {
        String key = panel.getColumnKey(column);
        if (key != null) {
            sort = new ReportSort(getReportSortRepo().getKeyID(), key, ascending ? 0 : 1);
            getAppDatabase().reportSortDao().insert(sort);
        }
    }

    /** Starts a report that has no set-up of its own: loads it. */
    @Override
    public void applyFilter() {
        onRefresh();
    }

    /** The request's Action ("Filter" once a filter was applied). */
    public String getStatus() {
        return getViewModel().getAction();
    }

    public void setStatus(String status) {
        setActionSource(status);
    }

    /** Empties the report's rows. */
    public void resetData() {
        panel.showRows(new ArrayList<>());
    }

    /** The stored sort, or none (an empty column). */
    public ReportSort getSortInfo() {
        return sort != null ? sort : new ReportSort(getReportSortRepo().getKeyID(), "", 0);
    }

    public String getEmptyText() {
        return getString(R.string.no_data_found);
    }

    /** Whether a user may use the announcements (a right that comes with the login). */
    public boolean isGeneralSetting() {
        return getSessionHelper().isGeneralSetting();
    }

    /** Tells a user without the right; retry asks again (onRetry). */
    public void showGeneralSettingRestrictionAlert() {
        DialogUtil.INSTANCE.showAlertButtonsDialog(requireActivity(), getString(R.string.general_setting_title),
                getString(R.string.general_setting_message), getString(R.string.retry), getString(R.string.close),
                false, new DialogUtil.AlertButtonsDialogInterface() {
                    @Override
                    public void onRetry() {
                        BaseReportFragment.this.onRetry();
                    }
                });
    }

    public void onRetry() {
        loadReport();
    }

    // ---- options: filter, dates, search, table or cards, export, and the report's own items

    public boolean isDateFilterEnabled() {
        return hasDateFilter();
    }

    public boolean hasDateFilter() { return isDateSelectionEnabled(); }
    public boolean isDateSelectionEnabled() { return dateFilterEnabled; }

    public void setDateFilterEnabled(boolean enabled) {
        dateFilterEnabled = enabled;
        requireActivity().invalidateOptionsMenu();
    }

    public String getSearchHint() {
        return "";
    }

    /** The report's own menu items (add...), hidden for the others. */
    public int[] getMenuOptions() {
        return new int[0];
    }

    /** The filter item, once the menu is made. */
    public MenuItem getFilterMenuItem() {
        return menu != null ? menu.findItem(R.id.action_filter) : null;
    }

    public boolean isTableScrollable() {
        return true;
    }

    public boolean EnableAutoRefresh() {
        return false;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_report, menu);
        this.menu = menu;
        menu.findItem(R.id.action_filter).setVisible(filterButtonVisible && isFilterVisible() && getFilterDialog() != null);
        menu.findItem(R.id.action_date).setVisible(isDateFilterEnabled());
        menu.findItem(R.id.action_search).setVisible(isSearchEnabled());
        for (int id : getMenuOptions()) {
            menu.findItem(id).setVisible(true);
        }
        menu.findItem(R.id.action_export).setVisible(exportListener != null);
        menu.findItem(R.id.action_report_option).setVisible(moreEnabled);
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setEnabled(optionsEnabled);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_filter) {
            onFilterClicked();
        } else if (id == R.id.action_date) {
            new ReportDateDialogFilter(requireActivity(), (position, from, to) -> {
                setDateRange(position, from, to);
                loadReport();
                return Unit.INSTANCE;
            }).show();
        } else if (id == R.id.action_search) {
            checkIfFragmentAttached(binding.panelSearchView.layOption.getVisibility() == View.VISIBLE
                    ? new HideSearchOptionsAction(this) : new ShowSearchOptionsAction(this));
        } else if (id == R.id.action_report_option) {
            getReportViewRepo().setReportViewMode(1 - panel.getViewMode());
        } else if (id == R.id.action_export) {
            ReportPanel.Companion.showExportSheet(requireActivity(), exportListener);
        } else if (id == R.id.action_ports) {
            panel.showPorts(this);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
