/*
 * Holds the largest set of R.drawable ids. It covers account cards, connection badges, field and
 * input backgrounds, password toggles, radio bubbles, MFA methods, pay distribution, review,
 * document upload and status imagery. Each field copies its R.drawable id for callers to load
 * through a Context.
 */
package com.belsaro;

/**
 * Drawable resource ids (R.drawable).
 */
public final class DrawableResources {

  public static final int accountCardTrailingIcon = com.belsaro.R.drawable.account_card_trailing_icon;
  public static final int chevron = com.belsaro.R.drawable.chevron;
  /**
   * These are the badge drawables for the background, action-required and pending states. The last
   * two share names with colour ids in AppColors, so importing the wrong holder yields a colour id
   * where a drawable is expected.
   */
  public static final int connectionsBadgeBackground = com.belsaro.R.drawable.connections_badge_background;
  public static final int connectionsBadgeActionRequired = com.belsaro.R.drawable.connections_badge_action_required;
  public static final int connectionsBadgePending = com.belsaro.R.drawable.connections_badge_pending;
  /**
   * Besides the active and idle backgrounds, fieldBackgroundIdle is a separate idle drawable.
   */
  public static final int backgroundActive = com.belsaro.R.drawable.background_active;
  public static final int backgroundIdle = com.belsaro.R.drawable.background_idle;
  public static final int fieldBackgroundIdle = com.belsaro.R.drawable.field_background_idle;
  /**
   * The hide/show password icons are a second pair, distinct from DrawableIds.passwordRevealedIcon
   * and passwordHiddenIcon. Each pair points at its own R.drawable entries.
   */
  public static final int hidePasswordIcon = com.belsaro.R.drawable.hide_password_icon;
  public static final int showPasswordIcon = com.belsaro.R.drawable.show_password_icon;
  public static final int spinnerIcon = com.belsaro.R.drawable.spinner_icon;
  public static final int buttonIcon = com.belsaro.R.drawable.button_icon;
  public static final int backIcon = com.belsaro.R.drawable.back_icon;
  public static final int closeIcon = com.belsaro.R.drawable.close_icon;
  /**
   * This is the error and normal pair for inputs. DrawableIds.inputErrorBackground is yet another
   * resource.
   */
  public static final int inputBackgroundError = com.belsaro.R.drawable.input_background_error;
  public static final int inputBackground = com.belsaro.R.drawable.input_background;
  public static final int radioBubble = com.belsaro.R.drawable.radio_bubble;
  public static final int radioBubbleCheckmark = com.belsaro.R.drawable.radio_bubble_checkmark;
  public static final int ddsConfigIcon = com.belsaro.R.drawable.dds_config_icon;
  public static final int ddsNotSupportedIcon = com.belsaro.R.drawable.dds_not_supported_icon;
  public static final int errorImage = com.belsaro.R.drawable.error_image;
  public static final int customItemsIcon = com.belsaro.R.drawable.custom_items_icon;
  public static final int benefitsCardBackground = com.belsaro.R.drawable.benefits_card_background;
  public static final int benefitsCardIcon = com.belsaro.R.drawable.benefits_card_icon;
  public static final int employeesOnlyCardBackground = com.belsaro.R.drawable.employees_only_card_background;
  public static final int employeesOnlyCardIcon = com.belsaro.R.drawable.employees_only_card_icon;
  /**
   * There is one MFA icon each for sms, otp and email, plus mfa_icon_default.
   * BelsaroDrawables.mfaIcon is a separate resource.
   */
  public static final int mfa_icon_default = com.belsaro.R.drawable.mfa_icon_default;
  public static final int mfa_icon_sms = com.belsaro.R.drawable.mfa_icon_sms;
  public static final int mfa_icon_otp = com.belsaro.R.drawable.mfa_icon_otp;
  public static final int mfa_icon_email = com.belsaro.R.drawable.mfa_icon_email;
  public static final int connectionRemoved = com.belsaro.R.drawable.connection_removed;
  public static final int connectionPendingIcon = com.belsaro.R.drawable.connection_pending_icon;
  public static final int errorIcon = com.belsaro.R.drawable.error_icon;
  public static final int bankItemActionsIcon = com.belsaro.R.drawable.bank_item_actions_icon;
  public static final int cardRestoreImage = com.belsaro.R.drawable.card_restore_image;
  /**
   * The two highlighted backgrounds follow the same normal/error split as the input backgrounds
   * above.
   */
  public static final int HIGHLIGHTED_ERROR_BACKGROUND = com.belsaro.R.drawable.highlighted_error_background;
  public static final int HIGHLIGHTED_BACKGROUND = com.belsaro.R.drawable.highlighted_background;
  public static final int clientLogoPlaceholder = com.belsaro.R.drawable.client_logo_placeholder;
  public static final int reviewHeaderImage = com.belsaro.R.drawable.review_header_image;
  /**
   * These three keep their resource names unchanged, belsaro prefix and snake case included.
   */
  public static final int belsaro_split_indicator_third_array_of_bills = com.belsaro.R.drawable.belsaro_split_indicator_third_array_of_bills;
  public static final int belsaro_gem_24 = com.belsaro.R.drawable.belsaro_gem_24;
  public static final int belsaro_icon_lock = com.belsaro.R.drawable.belsaro_icon_lock;
  public static final int pdSuccessImage = com.belsaro.R.drawable.pd_success_image;
  public static final int pdFailureImage = com.belsaro.R.drawable.pd_failure_image;
  public static final int CirclePurple = com.belsaro.R.drawable.circle_purple;
  public static final int successIllustration = com.belsaro.R.drawable.success_illustration;
  public static final int previewIcon = com.belsaro.R.drawable.preview_icon;
  /**
   * Uploading, failed, duplicate, pending and available are status icons for documents.
   * previewIcon and deleteIcon sit beside them as separate drawables.
   */
  public static final int uploadingIcon = com.belsaro.R.drawable.uploading_icon;
  public static final int failedIcon = com.belsaro.R.drawable.failed_icon;
  public static final int duplicateIcon = com.belsaro.R.drawable.duplicate_icon;
  public static final int pendingIcon = com.belsaro.R.drawable.pending_icon;
  public static final int availableIcon = com.belsaro.R.drawable.available_icon;
  public static final int deleteIcon = com.belsaro.R.drawable.delete_icon;
  public static final int iconCamera = com.belsaro.R.drawable.icon_camera;
  public static final int iconDocument = com.belsaro.R.drawable.icon_document;
  public static final int iconPhoto = com.belsaro.R.drawable.icon_photo;
  /**
   * formSuccessIcon and ic_success are two distinct success resources. The same holds for
   * DrawableIds.successIcon and successIllustration here.
   */
  public static final int formSuccessIcon = com.belsaro.R.drawable.form_success_icon;
  public static final int ic_success = com.belsaro.R.drawable.ic_success;
  public static final int ddsIssueIcon = com.belsaro.R.drawable.dds_issue_icon;
  public static final int payrollProvidersIcon = com.belsaro.R.drawable.payroll_providers_icon;
  public static final int documentsIcon = com.belsaro.R.drawable.documents_icon;
}
