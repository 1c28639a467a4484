/*
 * Shows the consent page launched by Consent.showConsentActivity. Its options come from intent
 * extras, each read by a provider class below and held in one of the four fields. onCreate applies
 * the theme and shows any earlier GRANTED or DENIED choice. It wires the ok, yes and no buttons to
 * ConsentButtonListener. It then fills two texts whose marked parts and privacy email become
 * LinkSpan links, and lists the partners from Consent.INSTANCE. Yes and no store the choice and
 * finish; back returns from the learn-more page or, when closeable, leaves.
 */
package com.zenrolio.foundation.android.userconsent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.res.ResourcesCompat;

import jj.t_2;

import oi.k_2;

import app.log.LoggerFacade;
import app.log.LoggerFactory;

import com.zenrolio.flashlight.R;
import com.zenrolio.foundation.android.LocalizedActivity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public final class ConsentActivity extends LocalizedActivity {
  public final static Companion Companion = new Companion();
  public static final LoggerFacade LOG = LoggerFactory.getLogger("ConsentDialog");
  /**
   * Each field wraps the matching provider class, and the getters cast the value it yields.
   */
  public final k_2 isCloseable;
  public final k_2 consentStatus;
  public final k_2 appInfo;
  public final k_2 theme;

  public ConsentActivity() {
    super(R.layout.consent_activity);
    isCloseable = new k_2(new ConsentActivity.IsCloseableProvider());
    consentStatus = new k_2(new ConsentActivity.StatusProvider());
    appInfo = new k_2(new ConsentActivity.AppInfoProvider());
    theme = new k_2(new ConsentActivity.ThemeProvider());
  }

  public final ConsentAppInfo getAppInfo() {
    return (ConsentAppInfo) appInfo.getValue();
  }

  // The text between the two '|' marks becomes a clickable link
  public final SpannableString createLinkText(ConsentActionRunnable runnable, String text) {
    // start and end are used as the two marker positions, and the three substrings leave out both
    // marker characters. With "Read |more| now", start 5 and end 10 give "Read " + "more" + "
    // now".
    int start = t_2.h(text, '|', 0, 6);
    int end = t_2.j(text, '|');
    String part1 = text.substring(0, start);
    String linkText = text.substring(start + 1, end);
    String part2 = text.substring(end + 1, text.length());
    String resultText = part1 + linkText + part2;
    SpannableString string2 = new SpannableString(resultText);
    ClickableSpan span = new ConsentActivity.LinkSpan(ConsentActivity.this, runnable);
    // Dropping the first marker shifts the link left by one, so it spans start to end - 1 in the
    // new text. In the example that is 5 to 9, exactly "more".
    string2.setSpan(span, start,end - 1, 33);
    return string2;
  }

  /**
   * Adds one clickable row per partner to parent; a null or empty list adds nothing.
   */
  public final void addProviderViews(List<? extends ConsentPartner> items, ViewGroup parent) {
    if (items != null && !items.isEmpty()) {
      Resources resources = this.getResources();
      ThreadLocal<TypedValue> tempTypedValue = ResourcesCompat.a;
      // Resources.getColor with a theme argument exists only from API 23; older versions need the
      // theme-less form.
      int textColor = Build.VERSION.SDK_INT >= 23
              ? ResourcesCompat.b_2.a(resources, R.color.redist_accent_classic, null)
              : resources.getColor(R.color.redist_accent_classic);
      // Converts eight density-independent pixels to physical pixels. On a density 2.0 screen the
      // float passed in is 16.0.
      int vertPadding = cj.b_2.b(8.0F * Resources.getSystem().getDisplayMetrics().density);

      for (ConsentPartner item : items) {
        TextView textView = new TextView((Context) ConsentActivity.this);
        textView.setTextColor(textColor);
        textView.setText(" - " + item.title);
        textView.setTextSize(16.0F);
        textView.setOnClickListener(new ConsentClickListener(ConsentActivity.this, item, 0));
        textView.setPadding(0, vertPadding, 0, 0);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The padding is on top only,
        // spacing the rows apart.
        parent.addView((View) textView, new LinearLayout.LayoutParams(-1, -2));
      }
    }
  }

  public final ConsentStatus2 getConsentStatus() {
    return (ConsentStatus2) this.consentStatus.getValue();
  }

  @Override
  public final void onBackPressed() {
    // When the main view is GONE (8), back restores the main page with the same steps as
    // ConsentButtonListener action 0 instead of leaving.
    if (this.findViewById(R.id.consent_activity_main).getVisibility() == 8) {
      ((TextView) this.findViewById(R.id.consent_activity_header_view)).setText(R.string.consent_activity_header_text1);
      this.findViewById(R.id.consent_activity_main).setVisibility(0);
      this.findViewById(R.id.consent_activity_buttons_main).setVisibility(0);
      this.findViewById(R.id.consent_activity_learn_more).setVisibility(8);
      this.findViewById(R.id.consent_activity_ok_button).setVisibility(8);
    } else if ((Boolean) this.isCloseable.getValue()) {
      super.onBackPressed();
    }

  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    AppCompatDelegate delegate = this.getDelegate();
    Bundle extras = this.getIntent().getExtras();
    boolean darkTheme;
    // A launch without extras counts as no dark theme.
    if (extras != null) {
      darkTheme = extras.getBoolean("KEY_DARK_THEME");
    } else {
      darkTheme = false;
    }

    byte nightMode = (byte) (darkTheme ? 2 : 1);
    delegate.v(nightMode);
    // The theme must be set before super.onCreate to apply to the views built there. Every view
    // lookup below comes after that call.
    this.setTheme(((Number) this.theme.getValue()).intValue());
    super.onCreate(savedInstanceState);
    // Only a stored yes or no is echoed to the user; UNKNOWN and IMPLICIT leave the choice line as
    // the layout has it.
    if (this.getConsentStatus() == ConsentStatus2.GRANTED || this.getConsentStatus() == ConsentStatus2.DENIED) {
      this.findViewById(R.id.consent_activity_user_choice).setVisibility(View.VISIBLE);
      ((TextView) this.findViewById(R.id.consent_activity_user_choice_text)).setText(this.getConsentStatus() == ConsentStatus2.GRANTED ? R.string.consent_activity_choice_to_allow : R.string.consent_activity_choice_not_to_allow);
    }

    // Action numbers follow ConsentButtonListener: 0 returns to the main page, 1 records GRANTED,
    // 2 records DENIED.
    this.findViewById(R.id.consent_activity_ok_button).setOnClickListener(new ConsentButtonListener(this, 0));
    this.findViewById(R.id.consent_activity_yes_button).setOnClickListener(new ConsentButtonListener(this, 1));
    this.findViewById(R.id.consent_activity_no_button).setOnClickListener(new ConsentButtonListener(this, 2));
    Consent consentState = Consent.INSTANCE;
    List adList = consentState.adPartners;
    List analList = consentState.analyticsPartners;
    // Counted from the same lists drawn below: 13 ad and 2 analytics partners put 15 into the
    // learn-more text.
    int partnersCount = (adList != null ? adList.size() : 0) + (analList != null ? analList.size() : 0);

    ApplicationInfo info = null;
    try {
      info = this.getApplicationInfo();
    } catch (Throwable e) {
      // ignored
    }

    String appName;
    // The labelled block falls back to an empty app name if the info is missing, labelRes isn't
    // positive, or getString throws. A successful lookup breaks out before the fallback.
    labelLookup: {
      if (info != null) {
        int labelRes = info.labelRes;
        if (labelRes > 0) {
          try {
            appName = this.getString(labelRes);
            break labelLookup;
          } catch (Throwable e) {
            // ignored
          }
        }
      }

      appName = "";
    }

    // createLinkText expects two '|' markers in this formatted text.
    String learnMoreText = this.getString(R.string.consent_activity_learn_more, new Object[]{appName, Integer.valueOf(partnersCount)});
    TextView textView = (TextView) this.findViewById(R.id.consent_activity_learn_text);
    SpannableString spannableString = this.createLinkText(new ConsentActionRunnable(this, 2), learnMoreText);
    textView.setText((CharSequence) spannableString);
    LinkMovementMethod movementMethod = LinkMovementMethod.getInstance();
    textView.setMovementMethod(movementMethod);
    String privacyText = this.getString(R.string.consent_activity_learn_more2, new Object[]{this.getAppInfo().privacyEmail});
    TextView privacyTextView = (TextView) this.findViewById(R.id.consent_activity_learn_text2);
    SpannableString privacySpannable = this.createLinkText(new ConsentActionRunnable(this, 0), privacyText);

    try {
      // start is taken as the email's position in the shown text, and the span covers the email's
      // length. A 14-character email at 30 is linked from 30 to 44.
      int start = t_2.i(privacySpannable.toString(), this.getAppInfo().privacyEmail, 0, false, 6);
      int end = this.getAppInfo().privacyEmail.length() + start;
      ClickableSpan span = new ConsentActivity.LinkSpan(this, new ConsentActionRunnable(this, 1));
      privacySpannable.setSpan(span, start, end, 33);
    } catch (Throwable t) {
      LOG.errorWithThrowable("FP-368", t);
    }

    privacyTextView.setText((CharSequence) privacySpannable);
    movementMethod = LinkMovementMethod.getInstance();
    privacyTextView.setMovementMethod(movementMethod);
    Consent consent = Consent.INSTANCE;
    List partnerList = consent.adPartners;
    View container = this.findViewById(R.id.consent_activity_ad_providers_container);
    this.addProviderViews(partnerList, (ViewGroup) container);
    partnerList = consent.analyticsPartners;
    container = this.findViewById(R.id.consent_activity_analytics_providers_container);
    this.addProviderViews(partnerList, (ViewGroup) container);
  }

  private final class IsCloseableProvider extends Lambda implements Function0 {
    IsCloseableProvider() {
      super(0);
    }

    @Override
    public final Object invoke() {
      // Defaults to false, so without the extra, back on the main page does nothing.
      return (
              ConsentActivity.this.getIntent().getBooleanExtra("KEY_IS_CLOSEABLE", false));
    }
  }

  private final class ThemeProvider extends Lambda implements Function0 {
    ThemeProvider() {
      super(0);
    }

    @Override
    public final Object invoke() {
      // Falls back to Theme_ConsentActivity when no theme extra was sent.
      return (
          Integer.valueOf(ConsentActivity.this.getIntent().getIntExtra("KEY_THEME", R.style.Theme_ConsentActivity)));
    }
  }

  private final class AppInfoProvider extends Lambda implements Function0 {
    AppInfoProvider() {
      super(0);
    }

    @Override
    public final Object invoke() {
      Intent intent = ConsentActivity.this.getIntent();
      Object result;
      // From API 33 the typed getParcelableExtra is used. Older versions read the value untyped
      // and treat anything that isn't a ConsentAppInfo as missing.
      if (Build.VERSION.SDK_INT >= 33) {
        result = intent.getParcelableExtra("KEY_APP_INFO", ConsentAppInfo.class);
      } else {
        Parcelable extra = intent.getParcelableExtra("KEY_APP_INFO");
        if (!(extra instanceof ConsentAppInfo)) {
          extra = (Parcelable) null;
        }

        result = (ConsentAppInfo) extra;
      }

      ConsentAppInfo info = (ConsentAppInfo) result;
      // Missing app info is fatal, because onCreate needs its privacy email.
      if (info == null) {
        throw new IllegalStateException("The intent does not contain a parcelable value with the key: KEY_APP_INFO.".toString());
      } else {
        return (ConsentAppInfo) info;
      }
    }
  }

  public static final class Companion {
    private Companion() {
    }
  }

  /**
   * Link style shared by every clickable part of both consent texts: accent colour, no underline,
   * and a click runs the given Runnable.
   */
  public static final class LinkSpan extends ClickableSpan {
    private final int linkColor;
    private final Runnable onClick;

    public LinkSpan(Context context, Runnable onClickRunnable) {
      super();
      this.linkColor = context.getResources().getColor(R.color.redist_accent_classic);
      this.onClick = onClickRunnable;
    }

    @Override
    public final void onClick(View view) {
      this.onClick.run();
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
      // Applies the default link state first, so only the colour and underline are overridden.
      super.updateDrawState(ds);
      ds.setColor(this.linkColor);
      ds.setUnderlineText(false);
    }
  }

  private final class StatusProvider extends Lambda implements Function0 {
    StatusProvider() {
      super(0);
    }

    @Override
    public final Object invoke() {
      // Decodes the int from Consent.showConsentActivity: 1 GRANTED, 2 DENIED, 3 IMPLICIT. Any
      // other value, including the default 0 for a missing extra, gives UNKNOWN.
      int status = ConsentActivity.this.getIntent().getIntExtra("KEY_CONSENT_STATUS", 0);
      if (status != 1) {
        if (status != 2) {
          if (status != 3) {
            return ConsentStatus2.UNKNOWN;
          } else {
            return ConsentStatus2.IMPLICIT;
          }
        } else {
          return ConsentStatus2.DENIED;
        }
      } else {
        return ConsentStatus2.GRANTED;
      }
    }
  }
}
