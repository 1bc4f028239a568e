/*
 * Static helpers for Android screens: converting dp, sp and dimension resources to pixels,
 * colouring toolbars, menus, confirm buttons and segmented radio groups, reading screen and action
 * bar sizes, and running work or click handlers on the main thread. setTheme styles the toolbar
 * and status bar itself, then hands the toolbar menu to setMenuColor, which uses setMenuItem to
 * colour each title. setRadioGroup and the confirm-button setters build their colours from the
 * ColorStateList factories and mutate each GradientDrawable background before recolouring it.
 * bindOnClickListener walks the view's context chain to find the lifecycle owner that ends its
 * click subscription.
 */
package hk.com.solderia.ischool.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.jakewharton.rxbinding3.view.RxView;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.ischool.ui.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

@SuppressWarnings("WeakerAccess")
public class Ui {

  public static void runOnUiThread(final Runnable runnable) {
    final Looper mainLooper = Looper.getMainLooper();
    // On the main thread the runnable runs at once, so its effects are visible before this method
    // returns. On any other thread it is queued and this method returns right away.
    if (mainLooper.getThread() == Thread.currentThread()) {
      runnable.run();
    } else {
      new Handler(mainLooper).post(runnable);
    }
  }

  public static float convertDpToPixel(final Context context, final float dp) {
    final Resources resources = context.getResources();
    // Density is the pixels-per-dp factor, so 16 dp at density 2.625 gives 42.0 px.
    return dp * (resources.getDisplayMetrics().density);
  }

  public static int convertDpToPixel(final Context context, final int dp) {
    // The cast drops the fraction rather than rounding it: 1 dp at density 2.625 is 2.625 px,
    // which becomes 2.
    return (int)convertDpToPixel(context, (float)dp);
  }

  public static float convertSpToPixel(final Context context, final int sp) {
    // applyDimension with SP units also applies the user's font scale, not just the screen
    // density.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
  }

  public static int convertDimensionToPixel(final Context context, @DimenRes final int dimenRes) {
    // getDimensionPixelSize rounds to a whole pixel and keeps a nonzero dimension at least 1 px.
    return context.getResources().getDimensionPixelSize(dimenRes);
  }

  public static void setMenuItem(final MenuItem item,
                                 final CharSequence title,
                                 @ColorInt final int color) {
    final SpannableString style = new SpannableString(title);
    // The span covers the whole title from index 0 to its length, so every character takes the
    // colour.
    style.setSpan(new ForegroundColorSpan(color), 0, style.length(),
        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    item.setTitle(style);
  }

  public static void setMenuColor(final Menu menu, @ColorInt final int color) {
    // A null menu or a null item is skipped instead of failing.
    if (menu != null) {
      for (int i = 0; i < menu.size(); i++) {
        final MenuItem item = menu.getItem(i);
        if (item != null) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The icon tint list exists only from API 26. The direct setTint below covers every
            // version.
            item.setIconTintList(ColorStateList.valueOf(color));
          }

          final Drawable icon = item.getIcon();
          if (icon != null) {
            icon.setTint(color);
          }

          final CharSequence title = item.getTitle();
          if (title != null) {
            setMenuItem(item, title, color);
          }
        }
      }
    }
  }

  public static void setBtnConfirmBackgroundColor(final AppCompatButton btn,
                                                  final ColorStateList colorStateList) {
    // The background must be a GradientDrawable, or the cast throws ClassCastException. The null
    // check only guards a button with no background at all.
    final GradientDrawable drawable = (GradientDrawable)btn.getBackground();
    if (drawable != null) {
      // mutate gives this drawable its own state, so the new colour stays off other views that
      // load the same drawable resource.
      drawable.mutate();
      drawable.setColor(colorStateList);
      btn.setBackgroundDrawable(drawable);
    }
  }

  public static void setBtnConfirmBackgroundColor(final AppCompatButton btn,
                                                  @ColorInt final int color) {
    setBtnConfirmBackgroundColor(btn, ColorStateList.valueOf(color));
  }

  public static void setBtnConfirmStyle(final AppCompatButton btn,
                                        @ColorInt final int backgroundColor,
                                        @ColorInt final int contentColor) {
    setBtnConfirmBackgroundColor(btn, backgroundColor);
    btn.setTextColor(contentColor);
  }

  public static void setBtnConfirmStyle(final AppCompatButton btn,
                                        final ColorStateList btnBackgroundStateList,
                                        @ColorInt final int contentColor) {
    setBtnConfirmBackgroundColor(btn, btnBackgroundStateList);
    btn.setTextColor(contentColor);
  }

  public static void setTheme(final AppCompatActivity activity,
                              final Toolbar navBar,
                              @StyleRes final int theme,
                              @ColorInt final int backgroundColor,
                              @ColorInt final int contentColor) {
    // Each branch matches one of four theme style ids. Any other value leaves the activity and
    // toolbar untouched. activity.setTheme affects only views inflated later, so the existing
    // toolbar is restyled by hand here.
    if (theme == R.style.AppThemeIParent_Organ) {
      activity.setTheme(theme);
      navBar.setPopupTheme(R.style.ActionBar_Organ);
      navBar.setBackgroundColor(backgroundColor);
      navBar.setTitleTextAppearance(activity, R.style.ActionBar_Organ_Title);
      navBar.setSubtitleTextAppearance(activity, R.style.ActionBar_Organ_SubTitle);
      navBar.setTitleTextColor(contentColor);
      navBar.setSubtitleTextColor(contentColor);
      {
        final Drawable icon = navBar.getNavigationIcon();
        if (icon != null) {
          icon.setTint(contentColor);
          navBar.setNavigationIcon(icon);
        }
      }
      navBar.setElevation(0f);
      {
        final Drawable icon = ContextCompat.getDrawable(activity, R.drawable.ic_action_navigation_arrow_back);
        if (icon != null) {
          icon.setTint(contentColor);
          navBar.setCollapseIcon(icon);
        }
      }
      activity.getWindow().setStatusBarColor(backgroundColor);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // The light-status-bar flag asks for dark status bar icons over the backgroundColor just
        // set.
        activity.getWindow().getDecorView
            ().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
      setMenuColor(navBar.getMenu(), contentColor);
    }
    if (theme == R.style.AppThemeIParent_Gray) {
      activity.setTheme(theme);
      navBar.setPopupTheme(R.style.ActionBar_Gray);
      navBar.setBackgroundColor(backgroundColor);
      navBar.setTitleTextAppearance(activity, R.style.ActionBar_Gray_Title);
      navBar.setSubtitleTextAppearance(activity, R.style.ActionBar_Gray_SubTitle);
      navBar.setTitleTextColor(contentColor);
      navBar.setSubtitleTextColor(contentColor);
      {
        final Drawable icon = navBar.getNavigationIcon();
        if (icon != null) {
          icon.setTint(contentColor);
          navBar.setNavigationIcon(icon);
        }
      }
      navBar.setElevation(0f);
      {
        final Drawable icon = ContextCompat.getDrawable(activity, R.drawable.ic_action_navigation_arrow_back);
        if (icon != null) {
          icon.setTint(contentColor);
          navBar.setCollapseIcon(icon);
        }
      }
      activity.getWindow().setStatusBarColor(backgroundColor);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        activity.getWindow().getDecorView
            ().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
      setMenuColor(navBar.getMenu(), contentColor);
    }
    // This branch leaves the current navigation icon as it is and only replaces the collapse icon.
    if (theme == R.style.AppThemeIParent_Blue) {
      activity.setTheme(theme);
      navBar.setPopupTheme(R.style.ActionBar_Blue);
      navBar.setBackgroundColor(backgroundColor);
      navBar.setTitleTextAppearance(activity, R.style.ActionBar_Blue_Title);
      navBar.setSubtitleTextAppearance(activity, R.style.ActionBar_Blue_SubTitle);
      navBar.setTitleTextColor(contentColor);
      navBar.setSubtitleTextColor(contentColor);
      navBar.setElevation(0f);
      {
        Drawable icon = ContextCompat.getDrawable(activity, R.drawable.ic_action_navigation_arrow_back);
        if (icon != null) {
          icon.setTint(contentColor);
          navBar.setCollapseIcon(icon);
        }
      }
      activity.getWindow().setStatusBarColor(backgroundColor);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Passing 0 clears every system UI flag on the decor view, light status bar included, so
        // the status bar icons go back to light.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
      }
      setMenuColor(navBar.getMenu(), contentColor);
    }
    // Background, status bar and title colours come from colour resources, so backgroundColor is
    // not used here. The navigation icon is replaced by a separate arrow drawable tinted with
    // contentColor.
    if (theme == R.style.AppThemeIParent_Transparent) {
      activity.setTheme(theme);
      navBar.setPopupTheme(R.style.ActionBar_Transparent_PopupOverlay);
      navBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.clear_color));
      navBar.setTitleTextAppearance(activity, R.style.ActionBar_Transparent_Title);
      navBar.setSubtitleTextAppearance(activity, R.style.ActionBar_Transparent_SubTitle);
      navBar.setTitleTextColor(
          ContextCompat.getColor(activity, R.color.nav_bar_bar_tint));
      navBar.setSubtitleTextColor(
          ContextCompat.getColor(activity, R.color.nav_bar_bar_tint));
      {
        final Drawable icon =
            ContextCompat.getDrawable(activity, R.drawable.ic_action_navigation_arrow_back_tint);
        if (icon != null) {
          icon.setTint(contentColor);
          navBar.setNavigationIcon(icon);
        }
      }
      navBar.setElevation(0f);
      {
        final Drawable icon = ContextCompat.getDrawable(activity, R.drawable.ic_action_navigation_arrow_back);
        if (icon != null) {
          icon.setTint(contentColor);
          navBar.setCollapseIcon(icon);
        }
      }
      activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.clear_color));
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        activity.getWindow().
            getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
      setMenuColor(navBar.getMenu(), contentColor);
    }
  }

  public static void setTitleSubtitleShowMoreListener(final Toolbar navBar,
                                                      final ImageView ivShowMore,
                                                      final CharSequence title,
                                                      final CharSequence subTitle,
                                                      final boolean showMore,
                                                      final View.OnClickListener listener) {
    // A null or empty title becomes "", so the toolbar never holds a null title.
    navBar.setTitle(TextUtils.isEmpty(title) ? "" : title);
    navBar.setSubtitle(subTitle);

    // Toolbar creates its title and subtitle text views when they get text, so this search runs
    // after both setters. Views are matched by their text, so any text child whose text equals the
    // title or subtitle also gets the listener.
    for (int i = 0; i < navBar.getChildCount(); i++) {
      final View view = navBar.getChildAt(i);
      if (view instanceof AppCompatTextView) {
        final AppCompatTextView t = (AppCompatTextView)view;
        if (TextUtils.equals(t.getText(), navBar.getTitle()) ||
            TextUtils.equals(t.getText(), navBar.getSubtitle())) {
          t.setOnClickListener(listener);
        }
      } else if (view instanceof ImageView) {
        // Only the image child with the toolbar_title_more id gets the listener. Other image
        // children, such as the navigation button, are left alone.
        if (view.getId() == R.id.toolbar_title_more) {
          view.setOnClickListener(listener);
        }
      }
    }

    // GONE also removes the icon's space from the layout, while showMore true makes it visible.
    ivShowMore.setVisibility(showMore ? View.VISIBLE : View.GONE);
  }

  // Unwraps the view's context until the hosting LifecycleOwner is reached.
  private static LifecycleOwner getLifecycleOwner(final View view) {
    Context context = view.getContext();
    // Each context in the chain must be a ContextWrapper until an owner is found, or the cast
    // throws ClassCastException.
    while (!(context instanceof LifecycleOwner)) {
      context = ((ContextWrapper)context).getBaseContext();
    }
    return (LifecycleOwner)context;
  }

  // Debounced click handling that is disposed with the owning lifecycle.
  public static void bindOnClickListener(final View view,
                                         final View.OnClickListener onClickListener) {
    // Debounce emits only after 300 ms with no further click, and then only the last one. Clicks
    // at 0, 100 and 250 ms give one onClick at about 550 ms, on the main thread.
    RxView.clicks(view)
        .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .as(RxUtils.bindLifeCycle(getLifecycleOwner(view)))
        .subscribe(o -> onClickListener.onClick(view));
  }

  public static DisplayMetrics getScreenSize(final Context context) {
    // The context must be an Activity, or this cast throws ClassCastException.
    return getScreenSize((Activity)context);
  }

  public static DisplayMetrics getScreenSize(final Activity activity) {
    final DisplayMetrics displayMetrics = new DisplayMetrics();
    // The metrics come from the default display, whose size may not include system decorations.
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    return displayMetrics;
  }

  public static int getScreenHeight(final Context context) {
    final WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      final WindowMetrics m = wm.getCurrentWindowMetrics();
      final Insets insets =
          m.getWindowInsets().getInsets(
              WindowInsets.Type.systemBars());
      // From API 30 the height is the window bounds minus the system bar insets: a 2400 px window
      // with a 80 px top and 48 px bottom inset gives 2272.
      return m.getBounds().height() - insets.bottom - insets.top;
    } else {
      final Display display = wm.getDefaultDisplay();
      final DisplayMetrics displayMetrics = new DisplayMetrics();
      display.getMetrics(displayMetrics);
      return displayMetrics.heightPixels;
    }
  }

  public static int getActionBarHeight(final Context context) {
    final TypedValue typedValue = new TypedValue();
    // actionBarSize is resolved from the context's theme. complexToDimensionPixelSize then turns
    // the packed dimension into pixels for this display.
    context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
    return TypedValue.complexToDimensionPixelSize(typedValue.data,
        context.getResources().getDisplayMetrics());
  }

  public static ColorStateList getButtonColorState(@ColorInt final int enabledColor,
                                                   @ColorInt final int disabledColor) {
    // ColorStateList takes the first state set that matches. The empty set last is the fallback,
    // so a view reporting neither state gets enabledColor.
    return new ColorStateList(
        new int[][]{
            new int[]{android.R.attr.state_enabled},
            new int[]{-android.R.attr.state_enabled},
            new int[]{}
        },
        new int[]{
            enabledColor,
            disabledColor,
            enabledColor
        }
    );
  }

  public static ColorStateList getRadioColorState(@ColorInt final int enabledColor,
                                                  @ColorInt final int disabledColor) {
    // The states here are checked and unchecked, despite the parameter names. A checked button
    // gets enabledColor and an unchecked one gets disabledColor.
    return new ColorStateList(
        new int[][]{
            new int[]{android.R.attr.state_checked},
            new int[]{-android.R.attr.state_checked},
            new int[]{}
        },
        new int[]{
            enabledColor,
            disabledColor,
            enabledColor
        }
    );
  }

  public static void setRadioGroup(final RadioGroup radioGroup,
                                   @ColorInt final int primaryColor) {
    // With one colour given, white is the second colour. It becomes the unchecked background and
    // the checked text colour.
    setRadioGroup(
        radioGroup,
        primaryColor,
        ContextCompat.getColor(radioGroup.getContext(), android.R.color.white));
  }

  public static void setRadioGroup(final RadioGroup radioGroup,
                                   @ColorInt final int primaryColor,
                                   @ColorInt final int secondaryColor) {
    final Context context = radioGroup.getContext();
    final ColorStateList radioBackgroundColorList =
        getRadioColorState(primaryColor, secondaryColor);
    // Text colours are the background pair swapped, so a checked button shows secondaryColor text
    // on primaryColor and an unchecked one the reverse.
    final ColorStateList radioTextColorList =
        getRadioColorState(secondaryColor, primaryColor);
    final int tabCount = radioGroup.getChildCount();

    for (int i = 0; i < radioGroup.getChildCount(); i++) {
      // The first child takes the left shape, the last the right and all others the middle. A
      // group of one child gets the left shape, and one of two gets left and right.
      final int drawableRes =
          i == 0 ? R.drawable.raw_radio_button_left
              : i == tabCount - 1 ? R.drawable.raw_radio_button_right
              : R.drawable.raw_radio_button_middle;
      // Every child must be a RadioButton whose background resource inflates to a
      // GradientDrawable, or a cast throws ClassCastException.
      final RadioButton radioButton = (RadioButton)radioGroup.getChildAt(i);
      radioButton.setBackgroundResource(drawableRes);
      final GradientDrawable drawable = (GradientDrawable)radioButton.getBackground();
      // mutate keeps the new fill and stroke on this button alone, although all buttons load the
      // same shape resources.
      drawable.mutate();
      drawable.setColor(radioBackgroundColorList);
      // The 1 dp border goes through the int overload, so it is truncated: 2 px at density 2.625.
      drawable.setStroke(convertDpToPixel(context, 1), primaryColor);
      radioButton.setTextColor(radioTextColorList);
    }
  }
}
