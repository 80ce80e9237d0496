/*
 * Binds one inflated screen layout to typed fields so callers can reach its views without looking
 * each one up by id. The usual path is inflate, which builds the view tree and hands its root to
 * bind; bind can also be called on its own with a root built elsewhere. bind looks up every
 * required child in a fixed order and passes each one, with three nested subtrees wrapped in their
 * own binding types, to the private constructor. Once built, the object is never changed: every
 * field is final and non-null. If any required id is absent, bind throws instead of returning a
 * partly filled binding.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;

import welratec.trakzee.R;
import welratec.trakzee.widget.ExpandableFabViewV2;
import welratec.trakzee.widget.FabToggle;

/**
 * Holds one reference per required view of the layout, plus the root, and is created only through
 * bind. A binding belongs to the view tree it was bound from, so a tree inflated again needs a new
 * binding. The fields do not track later changes to the hierarchy: if code removes or swaps a
 * child, the field still points at the old view.
 */
public final class ActivityPlaybackV2Binding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts it to MotionLayout, so any other root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * appBar and appBarSecondary are two distinct AppBarLayout views, each found under its own id,
   * not two names for one view; the same holds for the other "Secondary" pairs below.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppBarLayout appBarSecondary;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final CardView cardThree;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final CardView cardFour;

  @NonNull
  public final CardView cardFive;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutSecondary;

  @NonNull
  public final CardView cardSix;

  @NonNull
  public final CardView cardSeven;

  @NonNull
  public final CardView cardEight;

  /**
   * Nested binding for the subtree whose root has id H6; bind finds that root first and then hands
   * it to DialogPlaybackSettingBinding.bind, so its own children are reached through this field
   * rather than directly.
   */
  @NonNull
  public final DialogPlaybackSettingBinding dialogSettingBinding;

  /**
   * Typed as plain View because bind assigns it straight from the lookup and calls no subclass
   * methods on it.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final FabToggle fabToggle;

  @NonNull
  public final FabToggle fabToggleSecondary;

  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final CardView cardNine;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final CardView cardTen;

  @NonNull
  public final ConstraintLayout constraintOne;

  @NonNull
  public final ConstraintLayout constraintTwo;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final ExpandableFabViewV2 expandableFab;

  /**
   * Nested binding built from the child with id un by LayPlaybackStoppageV2Binding.bind; its views
   * are reached through it, not through fields of this class.
   */
  @NonNull
  public final LayPlaybackStoppageV2Binding stoppageBinding;

  @NonNull
  public final ConstraintLayout constraintThree;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Not a separate view: bind sets it from the same root cast that fills rootView. getRoot() and
   * this field therefore always return the same object.
   */
  @NonNull
  public final MotionLayout motionLayoutSecondary;

  /**
   * Binding over the child with id Wu; it shares its type with noDataBindingSecondary, but the two
   * wrap different subtrees. Changing one does not affect the other.
   */
  @NonNull
  public final LayNoDataBinding noDataBinding;

  /**
   * Second LayNoDataBinding, built from the child with id Iw; it is independent of noDataBinding
   * although both have the same type.
   */
  @NonNull
  public final LayNoDataBinding noDataBindingSecondary;

  @NonNull
  public final ConstraintLayout constraintFour;

  @NonNull
  public final CardView cardEleven;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSecondary;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelTwoAlt;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView labelSix;

  @NonNull
  public final AppCompatTextView labelSeven;

  @NonNull
  public final AppCompatTextView labelEight;

  @NonNull
  public final AppCompatTextView labelNine;

  @NonNull
  public final AppCompatTextView labelTen;

  @NonNull
  public final AppCompatTextView labelEleven;

  @NonNull
  public final AppCompatTextView labelTwelve;

  @NonNull
  public final AppCompatTextView labelThirteen;

  @NonNull
  public final AppCompatTextView labelFourteen;

  @NonNull
  public final AppCompatTextView labelFifteen;

  @NonNull
  public final AppCompatTextView labelSixteen;

  @NonNull
  public final AppCompatTextView labelSeventeen;

  @NonNull
  public final AppCompatTextView labelEighteen;

  @NonNull
  public final AppCompatTextView labelNineteen;

  @NonNull
  public final AppCompatTextView labelTwenty;

  @NonNull
  public final AppCompatTextView labelTwentyOne;

  @NonNull
  public final AppCompatTextView labelTwentyTwo;

  @NonNull
  public final AppCompatTextView labelTwentyThree;

  @NonNull
  public final AppCompatTextView labelTwentyFour;

  @NonNull
  public final AppCompatTextView labelTwentyFive;

  @NonNull
  public final AppCompatTextView labelTwentySix;

  @NonNull
  public final AppCompatTextView labelTwentySeven;

  @NonNull
  public final AppCompatTextView labelTwentyEight;

  /**
   * Declared as plain View, so any view class with id Yq0 satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView btnAreaMeasurement;

  @NonNull
  public final ImageView btnShowLabel;

  @NonNull
  public final ImageView btnDateFilter;

  /**
   * Bound to R.id.change_map, not to an id of its own name, so searching the layout for this
   * field's name will not find the view.
   */
  @NonNull
  public final ImageView layMapButtons;

  @NonNull
  public final CardView cardObjectSpecification;

  /**
   * Holds a TextView despite its name; bind looks it up with that type, so a CardView under the id
   * cardSpecification would fail the cast.
   */
  @NonNull
  public final TextView cardSpecification;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout layPlaybackController;

  @NonNull
  public final Group groupVehicleToolbar;

  @NonNull
  public final Group groupPlaybackIcons;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvAlerts;

  @NonNull
  public final TextView tvRunningDuration;

  @NonNull
  public final TextView tvStopDuration;

  @NonNull
  public final TextView tvIdleDuration;

  @NonNull
  public final TextView tvTripDuration;

  @NonNull
  public final TextView tvTripDistance;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvAlertCount;

  @NonNull
  public final TextView tvDriverInfo;

  @NonNull
  public final TextView tvTripLabel;

  @NonNull
  public final TextView tvTripTime;

  /**
   * Private so instances come only from bind, which passes every argument already looked up and
   * checked for null. The argument order must match the call in bind exactly. Many neighbouring
   * parameters share a type, so a swapped pair would still compile and would quietly bind views to
   * the wrong fields.
   */
  private ActivityPlaybackV2Binding(@NonNull MotionLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppBarLayout appBarSecondary, @NonNull CardView cardOne,
      @NonNull AppCompatImageView imageOne, @NonNull CardView cardTwo, @NonNull CardView cardThree,
      @NonNull MaterialCheckBox checkBox, @NonNull CardView cardFour, @NonNull CardView cardFive,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CoordinatorLayout coordinatorLayoutSecondary, @NonNull CardView cardSix,
      @NonNull CardView cardSeven, @NonNull CardView cardEight,
      @NonNull DialogPlaybackSettingBinding dialogSettingBinding, @NonNull View overlayView,
      @NonNull FabToggle fabToggle, @NonNull FabToggle fabToggleSecondary,
      @NonNull Group groupOne, @NonNull Group groupTwo, @NonNull AppCompatImageView imageTwo,
      @NonNull CardView cardNine, @NonNull AppCompatImageView imageThree,
      @NonNull CardView cardTen, @NonNull ConstraintLayout constraintOne,
      @NonNull ConstraintLayout constraintTwo, @NonNull Group groupThree,
      @NonNull ExpandableFabViewV2 expandableFab, @NonNull LayPlaybackStoppageV2Binding stoppageBinding,
      @NonNull ConstraintLayout constraintThree, @NonNull FrameLayout frameLayout,
      @NonNull MotionLayout motionLayoutSecondary, @NonNull LayNoDataBinding noDataBinding,
      @NonNull LayNoDataBinding noDataBindingSecondary,
      @NonNull ConstraintLayout constraintFour, @NonNull CardView cardEleven,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSecondary,
      @NonNull AppCompatSeekBar seekBar, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView labelTwoAlt, @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView labelFour, @NonNull AppCompatTextView labelFive,
      @NonNull AppCompatTextView labelSix, @NonNull AppCompatTextView labelSeven,
      @NonNull AppCompatTextView labelEight, @NonNull AppCompatTextView labelNine,
      @NonNull AppCompatTextView labelTen, @NonNull AppCompatTextView labelEleven,
      @NonNull AppCompatTextView labelTwelve, @NonNull AppCompatTextView labelThirteen,
      @NonNull AppCompatTextView labelFourteen, @NonNull AppCompatTextView labelFifteen,
      @NonNull AppCompatTextView labelSixteen, @NonNull AppCompatTextView labelSeventeen,
      @NonNull AppCompatTextView labelEighteen, @NonNull AppCompatTextView labelNineteen,
      @NonNull AppCompatTextView labelTwenty, @NonNull AppCompatTextView labelTwentyOne,
      @NonNull AppCompatTextView labelTwentyTwo, @NonNull AppCompatTextView labelTwentyThree,
      @NonNull AppCompatTextView labelTwentyFour, @NonNull AppCompatTextView labelTwentyFive,
      @NonNull AppCompatTextView labelTwentySix, @NonNull AppCompatTextView labelTwentySeven,
      @NonNull AppCompatTextView labelTwentyEight, @NonNull View dividerView,
      @NonNull ImageView btnAreaMeasurement,
      @NonNull ImageView btnShowLabel,
      @NonNull ImageView btnDateFilter,
      @NonNull ImageView layMapButtons,
      @NonNull CardView cardObjectSpecification,
      @NonNull TextView cardSpecification,
      @NonNull ConstraintLayout constraintLayout15,
      @NonNull ConstraintLayout constraintLayout16,
      @NonNull ConstraintLayout layPlaybackController,
      @NonNull Group groupVehicleToolbar,
      @NonNull Group groupPlaybackIcons,
      @NonNull TextView tvDistance,
      @NonNull TextView tvAlerts,
      @NonNull TextView tvRunningDuration,
      @NonNull TextView tvStopDuration,
      @NonNull TextView tvIdleDuration,
      @NonNull TextView tvTripDuration,
      @NonNull TextView tvTripDistance,
      @NonNull TextView tvAvgSpeed,
      @NonNull TextView tvAlertCount,
      @NonNull TextView tvDriverInfo,
      @NonNull TextView tvTripLabel,
      @NonNull TextView tvTripTime) {
    // Stores each argument in the field of the same name; no argument is checked again here,
    // because bind has already rejected nulls.
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarSecondary = appBarSecondary;
    this.cardOne = cardOne;
    this.imageOne = imageOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.checkBox = checkBox;
    this.cardFour = cardFour;
    this.cardFive = cardFive;
    this.coordinatorLayout = coordinatorLayout;
    this.coordinatorLayoutSecondary = coordinatorLayoutSecondary;
    this.cardSix = cardSix;
    this.cardSeven = cardSeven;
    this.cardEight = cardEight;
    this.dialogSettingBinding = dialogSettingBinding;
    this.overlayView = overlayView;
    this.fabToggle = fabToggle;
    this.fabToggleSecondary = fabToggleSecondary;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.imageTwo = imageTwo;
    this.cardNine = cardNine;
    this.imageThree = imageThree;
    this.cardTen = cardTen;
    this.constraintOne = constraintOne;
    this.constraintTwo = constraintTwo;
    this.groupThree = groupThree;
    this.expandableFab = expandableFab;
    this.stoppageBinding = stoppageBinding;
    this.constraintThree = constraintThree;
    this.frameLayout = frameLayout;
    this.motionLayoutSecondary = motionLayoutSecondary;
    this.noDataBinding = noDataBinding;
    this.noDataBindingSecondary = noDataBindingSecondary;
    this.constraintFour = constraintFour;
    this.cardEleven = cardEleven;
    this.recyclerView = recyclerView;
    this.recyclerViewSecondary = recyclerViewSecondary;
    this.seekBar = seekBar;
    this.tabLayout = tabLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelTwoAlt = labelTwoAlt;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.labelThirteen = labelThirteen;
    this.labelFourteen = labelFourteen;
    this.labelFifteen = labelFifteen;
    this.labelSixteen = labelSixteen;
    this.labelSeventeen = labelSeventeen;
    this.labelEighteen = labelEighteen;
    this.labelNineteen = labelNineteen;
    this.labelTwenty = labelTwenty;
    this.labelTwentyOne = labelTwentyOne;
    this.labelTwentyTwo = labelTwentyTwo;
    this.labelTwentyThree = labelTwentyThree;
    this.labelTwentyFour = labelTwentyFour;
    this.labelTwentyFive = labelTwentyFive;
    this.labelTwentySix = labelTwentySix;
    this.labelTwentySeven = labelTwentySeven;
    this.labelTwentyEight = labelTwentyEight;
    this.dividerView = dividerView;
    this.btnAreaMeasurement = btnAreaMeasurement;
    this.btnShowLabel = btnShowLabel;
    this.btnDateFilter = btnDateFilter;
    this.layMapButtons = layMapButtons;
    this.cardObjectSpecification = cardObjectSpecification;
    this.cardSpecification = cardSpecification;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout16 = constraintLayout16;
    this.layPlaybackController = layPlaybackController;
    this.groupVehicleToolbar = groupVehicleToolbar;
    this.groupPlaybackIcons = groupPlaybackIcons;
    this.tvDistance = tvDistance;
    this.tvAlerts = tvAlerts;
    this.tvRunningDuration = tvRunningDuration;
    this.tvStopDuration = tvStopDuration;
    this.tvIdleDuration = tvIdleDuration;
    this.tvTripDuration = tvTripDuration;
    this.tvTripDistance = tvTripDistance;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvAlertCount = tvAlertCount;
    this.tvDriverInfo = tvDriverInfo;
    this.tvTripLabel = tvTripLabel;
    this.tvTripTime = tvTripTime;
  }

  /**
   * Narrows ViewBinding's View return type to MotionLayout, so callers can use MotionLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when no parent is known yet: it inflates with no parent and does not
   * attach.
   */
  @NonNull
  public static ActivityPlaybackV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container; the caller must supply
    // them when it adds the root to a hierarchy later.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; any missing required id surfaces as the
   * NullPointerException thrown from bind.
   */
  @NonNull
  public static ActivityPlaybackV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Passing parent
    // still lets LayoutInflater create the root's LayoutParams from that container type, while
    // attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.N0, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The root is added as the last child, so bind then runs on a view that is already
    // in the parent's hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching does not change which views are found, because bind searches only
    // beneath the root and never the parent.
    return bind(root);
  }

  /**
   * Requires a ViewGroup root whose subtree holds every listed id; findChildViewById returns null
   * for a non-group root, and the first lookup then fails. Views are searched beneath the root
   * only: for each direct child in order, that child's findViewById is called, and the first hit
   * wins. If an id appears twice, the copy under the earlier child is bound. Lookups are typed by
   * the local variable, so a view of the wrong class under a known id fails with
   * ClassCastException at that assignment rather than with the missing-id error.
   */
  @NonNull
  public static ActivityPlaybackV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Labeled block used as a single exit: any failed lookup breaks out of it to the throw at the
    // end, and a full success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      // id is written before each lookup and never reset, so on break it still holds the id that
      // failed. For example, if d0 is found but f0 is absent, id becomes f0, the lookup returns
      // null, the break skips to the error, and the message names f0's resource.
      id = R.id.d0;
      // Lookups run one after another and stop at the first miss, so only that one id is reported
      // even if later ones are also absent; adding back the reported view can reveal the next
      // missing one on the following run.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.f0;
      AppBarLayout appBarSecondary = ViewBindings.findChildViewById(rootView, id);
      if (appBarSecondary == null) {
        break missingId;
      }

      id = R.id.z1;
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.B1;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.T1;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.R2;
      CardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.S2;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.m3;
      CardView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.P3;
      CardView cardFive = ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missingId;
      }

      id = R.id.e5;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.f5;
      CoordinatorLayout coordinatorLayoutSecondary = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayoutSecondary == null) {
        break missingId;
      }

      id = R.id.H5;
      CardView cardSix = ViewBindings.findChildViewById(rootView, id);
      if (cardSix == null) {
        break missingId;
      }

      id = R.id.K5;
      CardView cardSeven = ViewBindings.findChildViewById(rootView, id);
      if (cardSeven == null) {
        break missingId;
      }

      id = R.id.u6;
      CardView cardEight = ViewBindings.findChildViewById(rootView, id);
      if (cardEight == null) {
        break missingId;
      }

      id = R.id.H6;
      // Looked up as plain View because the nested binding needs only the subtree root; its type
      // is settled by DialogPlaybackSettingBinding.bind, not here.
      View dialogSetting = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetting == null) {
        break missingId;
      }
      // Called only after the null check above, so the nested bind always gets a real view;
      // whatever it does with its own children happens before this method goes on to the next id.
      DialogPlaybackSettingBinding dialogSettingBinding = DialogPlaybackSettingBinding.bind(dialogSetting);

      id = R.id.I6;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.T8;
      FabToggle fabToggle = ViewBindings.findChildViewById(rootView, id);
      if (fabToggle == null) {
        break missingId;
      }

      id = R.id.X8;
      FabToggle fabToggleSecondary = ViewBindings.findChildViewById(rootView, id);
      if (fabToggleSecondary == null) {
        break missingId;
      }

      id = R.id.nb;
      Group groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.dc;
      Group groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.Ki;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.Hj;
      CardView cardNine = ViewBindings.findChildViewById(rootView, id);
      if (cardNine == null) {
        break missingId;
      }

      id = R.id.kl;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.en;
      CardView cardTen = ViewBindings.findChildViewById(rootView, id);
      if (cardTen == null) {
        break missingId;
      }

      id = R.id.fn;
      ConstraintLayout constraintOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintOne == null) {
        break missingId;
      }

      id = R.id.pn;
      ConstraintLayout constraintTwo = ViewBindings.findChildViewById(rootView, id);
      if (constraintTwo == null) {
        break missingId;
      }

      id = R.id.qn;
      Group groupThree = ViewBindings.findChildViewById(rootView, id);
      if (groupThree == null) {
        break missingId;
      }

      id = R.id.tn;
      ExpandableFabViewV2 expandableFab = ViewBindings.findChildViewById(rootView, id);
      if (expandableFab == null) {
        break missingId;
      }

      id = R.id.un;
      // Same two-step pattern as the dialog subtree: find the child root, check it for null, then
      // build the nested binding from it.
      View stoppage = ViewBindings.findChildViewById(rootView, id);
      if (stoppage == null) {
        break missingId;
      }
      LayPlaybackStoppageV2Binding stoppageBinding = LayPlaybackStoppageV2Binding.bind(stoppage);

      id = R.id.Eq;
      ConstraintLayout constraintThree = ViewBindings.findChildViewById(rootView, id);
      if (constraintThree == null) {
        break missingId;
      }

      id = R.id.Fq;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is reused by casting, so this entry can never
      // be the one reported as missing. The cast fails before any later lookup runs if the root is
      // not a MotionLayout.
      MotionLayout motionLayoutSecondary = (MotionLayout) rootView;

      id = R.id.Wu;
      // Wu and Iw are looked up separately and bound separately, giving two independent nested
      // bindings of the same type.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Built only once noData is known to be non-null; a failure inside LayNoDataBinding.bind
      // would come from that class, not from this method's missing-id path.
      LayNoDataBinding noDataBinding = LayNoDataBinding.bind(noData);

      id = R.id.Iw;
      View noDataSecondary = ViewBindings.findChildViewById(rootView, id);
      if (noDataSecondary == null) {
        break missingId;
      }
      // Second nested binding of the same type, over a different subtree; the order of these two
      // calls fixes which subtree lands in which field.
      LayNoDataBinding noDataBindingSecondary = LayNoDataBinding.bind(noDataSecondary);

      id = R.id.Xw;
      ConstraintLayout constraintFour = ViewBindings.findChildViewById(rootView, id);
      if (constraintFour == null) {
        break missingId;
      }

      id = R.id.Zw;
      CardView cardEleven = ViewBindings.findChildViewById(rootView, id);
      if (cardEleven == null) {
        break missingId;
      }

      id = R.id.UM;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.dN;
      RecyclerView recyclerViewSecondary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSecondary == null) {
        break missingId;
      }

      id = R.id.TN;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.pP;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The text-view lookups follow the same order as the constructor's label parameters, which
      // keeps each local matched to its field by name.
      id = R.id.xT;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.yT;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.CX;
      AppCompatTextView labelTwoAlt = ViewBindings.findChildViewById(rootView, id);
      if (labelTwoAlt == null) {
        break missingId;
      }

      id = R.id.Q30;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.c40;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.Pb0;
      AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.Qb0;
      AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.Sb0;
      AppCompatTextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.Tb0;
      AppCompatTextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.Ub0;
      AppCompatTextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.qe0;
      AppCompatTextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = R.id.ue0;
      AppCompatTextView labelEleven = ViewBindings.findChildViewById(rootView, id);
      if (labelEleven == null) {
        break missingId;
      }

      id = R.id.ze0;
      AppCompatTextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
      if (labelTwelve == null) {
        break missingId;
      }

      id = R.id.Ae0;
      AppCompatTextView labelThirteen = ViewBindings.findChildViewById(rootView, id);
      if (labelThirteen == null) {
        break missingId;
      }

      id = R.id.Be0;
      AppCompatTextView labelFourteen = ViewBindings.findChildViewById(rootView, id);
      if (labelFourteen == null) {
        break missingId;
      }

      id = R.id.Ce0;
      AppCompatTextView labelFifteen = ViewBindings.findChildViewById(rootView, id);
      if (labelFifteen == null) {
        break missingId;
      }

      id = R.id.jf0;
      AppCompatTextView labelSixteen = ViewBindings.findChildViewById(rootView, id);
      if (labelSixteen == null) {
        break missingId;
      }

      id = R.id.Tg0;
      AppCompatTextView labelSeventeen = ViewBindings.findChildViewById(rootView, id);
      if (labelSeventeen == null) {
        break missingId;
      }

      id = R.id.Wg0;
      AppCompatTextView labelEighteen = ViewBindings.findChildViewById(rootView, id);
      if (labelEighteen == null) {
        break missingId;
      }

      id = R.id.Yk0;
      AppCompatTextView labelNineteen = ViewBindings.findChildViewById(rootView, id);
      if (labelNineteen == null) {
        break missingId;
      }

      id = R.id.Zk0;
      AppCompatTextView labelTwenty = ViewBindings.findChildViewById(rootView, id);
      if (labelTwenty == null) {
        break missingId;
      }

      id = R.id.dl0;
      AppCompatTextView labelTwentyOne = ViewBindings.findChildViewById(rootView, id);
      if (labelTwentyOne == null) {
        break missingId;
      }

      id = R.id.el0;
      AppCompatTextView labelTwentyTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwentyTwo == null) {
        break missingId;
      }

      id = R.id.gl0;
      AppCompatTextView labelTwentyThree = ViewBindings.findChildViewById(rootView, id);
      if (labelTwentyThree == null) {
        break missingId;
      }

      id = R.id.hl0;
      AppCompatTextView labelTwentyFour = ViewBindings.findChildViewById(rootView, id);
      if (labelTwentyFour == null) {
        break missingId;
      }

      id = R.id.tl0;
      AppCompatTextView labelTwentyFive = ViewBindings.findChildViewById(rootView, id);
      if (labelTwentyFive == null) {
        break missingId;
      }

      id = R.id.ul0;
      AppCompatTextView labelTwentySix = ViewBindings.findChildViewById(rootView, id);
      if (labelTwentySix == null) {
        break missingId;
      }

      id = R.id.wl0;
      AppCompatTextView labelTwentySeven = ViewBindings.findChildViewById(rootView, id);
      if (labelTwentySeven == null) {
        break missingId;
      }

      id = R.id.dn0;
      AppCompatTextView labelTwentyEight = ViewBindings.findChildViewById(rootView, id);
      if (labelTwentyEight == null) {
        break missingId;
      }

      id = R.id.Yq0;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // From here the ids share their fields' names, except change_map below. The checks behave
      // exactly like those above: set id, look it up, break on null.
      id = R.id.btnAreaMeasurement;
      ImageView btnAreaMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (btnAreaMeasurement == null) {
        break missingId;
      }

      id = R.id.btnShowLabel;
      ImageView btnShowLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnShowLabel == null) {
        break missingId;
      }

      id = R.id.btnDateFilter;
      ImageView btnDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFilter == null) {
        break missingId;
      }

      // The one place where field name and id name differ; the local and field are called
      // layMapButtons, while the view comes from change_map.
      id = R.id.change_map;
      ImageView layMapButtons = ViewBindings.findChildViewById(rootView, id);
      if (layMapButtons == null) {
        break missingId;
      }

      id = R.id.cardObjectSpecification;
      CardView cardObjectSpecification = ViewBindings.findChildViewById(rootView, id);
      if (cardObjectSpecification == null) {
        break missingId;
      }

      id = R.id.cardSpecification;
      // Typed as TextView, so the view under cardSpecification must be a TextView or a subclass of
      // it, or the assignment fails.
      TextView cardSpecification = ViewBindings.findChildViewById(rootView, id);
      if (cardSpecification == null) {
        break missingId;
      }

      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.layPlaybackController;
      ConstraintLayout layPlaybackController = ViewBindings.findChildViewById(rootView, id);
      if (layPlaybackController == null) {
        break missingId;
      }

      id = R.id.groupVehicleToolbar;
      Group groupVehicleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (groupVehicleToolbar == null) {
        break missingId;
      }

      id = R.id.groupPlaybackIcons;
      Group groupPlaybackIcons = ViewBindings.findChildViewById(rootView, id);
      if (groupPlaybackIcons == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvAlerts;
      TextView tvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvAlerts == null) {
        break missingId;
      }

      id = R.id.tvRunningDuration;
      TextView tvRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningDuration == null) {
        break missingId;
      }

      id = R.id.tvStopDuration;
      TextView tvStopDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStopDuration == null) {
        break missingId;
      }

      id = R.id.tvIdleDuration;
      TextView tvIdleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleDuration == null) {
        break missingId;
      }

      id = R.id.tvTripDuration;
      TextView tvTripDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDuration == null) {
        break missingId;
      }

      id = R.id.tvTripDistance;
      TextView tvTripDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDistance == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tvAlertCount;
      TextView tvAlertCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertCount == null) {
        break missingId;
      }

      id = R.id.tvDriverInfo;
      TextView tvDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverInfo == null) {
        break missingId;
      }

      id = R.id.tvTripLabel;
      TextView tvTripLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTripLabel == null) {
        break missingId;
      }

      // Last required lookup; only when this too is non-null does control reach the constructor
      // call below.
      id = R.id.tvTripTime;
      TextView tvTripTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTripTime == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so each argument is non-null. rootView is
      // cast again here to fill rootView, while motionLayoutSecondary, from the earlier cast, is
      // passed separately; both refer to the same object.
      return new ActivityPlaybackV2Binding((MotionLayout) rootView, appBar, appBarSecondary,
          cardOne, imageOne, cardTwo, cardThree, checkBox, cardFour, cardFive, coordinatorLayout,
          coordinatorLayoutSecondary, cardSix, cardSeven, cardEight, dialogSettingBinding,
          overlayView, fabToggle, fabToggleSecondary, groupOne, groupTwo, imageTwo, cardNine,
          imageThree, cardTen, constraintOne, constraintTwo, groupThree, expandableFab,
          stoppageBinding, constraintThree, frameLayout, motionLayoutSecondary, noDataBinding,
          noDataBindingSecondary, constraintFour, cardEleven, recyclerView, recyclerViewSecondary,
          seekBar, tabLayout, labelOne, labelTwo, labelTwoAlt, labelThree, labelFour, labelFive,
          labelSix, labelSeven, labelEight, labelNine, labelTen, labelEleven, labelTwelve,
          labelThirteen, labelFourteen, labelFifteen, labelSixteen, labelSeventeen, labelEighteen,
          labelNineteen, labelTwenty, labelTwentyOne, labelTwentyTwo, labelTwentyThree,
          labelTwentyFour, labelTwentyFive, labelTwentySix, labelTwentySeven, labelTwentyEight,
          dividerView, btnAreaMeasurement, btnShowLabel, btnDateFilter, layMapButtons,
          cardObjectSpecification, cardSpecification, constraintLayout15, constraintLayout16,
          layPlaybackController, groupVehicleToolbar, groupPlaybackIcons, tvDistance, tvAlerts,
          tvRunningDuration, tvStopDuration, tvIdleDuration, tvTripDuration, tvTripDistance,
          tvAvgSpeed, tvAlertCount, tvDriverInfo, tvTripLabel, tvTripTime);
    }
    // Runs only after a break from the labeled block. getResourceName turns the int id into its
    // full resource name, which gives a readable message instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that inflate and every direct caller of bind see the
    // same unchecked failure; no binding object is returned, even a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
