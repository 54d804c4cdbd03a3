/*
 * Gathers int constants under local names. One literal, layoutId, is a compile-time constant that
 * javac inlines into every class reading it, so changing it needs those classes recompiled. Every
 * other field copies one R.layout field, so a change in R.layout reaches it without edits here.
 * Their names mix camelCase, snake_case and upper-case styles and differ in form from the R.layout
 * names, so refer to each by its exact spelling.
 */
package com.belsaro;

public final class LayoutIds {

  /**
   * The only literal in the class; it does not follow R.layout, so it keeps this value even when
   * R.layout values change.
   */
  public static final int layoutId = 2130903040;

  public static final int accountCard = R.layout.account_card;

  public static final int belsaroConnectionsBadge = R.layout.belsaro_connections_badge;

  public static final int floatingHintEditText = R.layout.floating_hint_edit_text;

  public static final int belsaroHeaderView = R.layout.belsaro_header_view;

  public static final int belsaroHintView = R.layout.belsaro_hint_view;

  public static final int belsaroNavigationBar = R.layout.belsaro_navigation_bar;

  public static final int belsaroNavigationButton = R.layout.belsaro_navigation_button;

  public static final int selectorInput = R.layout.selector_input;

  public static final int argStatusCard = R.layout.arg_status_card;

  public static final int belsaroTextField = R.layout.belsaro_text_field;

  public static final int underlinedButton = R.layout.underlined_button;

  public static final int phoneInput = R.layout.phone_input;

  public static final int actionSheetLayout = R.layout.action_sheet_layout;

  /**
   * Upper-case names here behave the same as the camelCase ones; each alias is just an int copy of
   * its R.layout field.
   */
  public static final int ARG_FRAGMENT_ABOUT_BELSARO = R.layout.arg_fragment_about_belsaro;

  public static final int argFragmentErrorDetails = R.layout.arg_fragment_error_details;

  public static final int argFragmentError = R.layout.arg_fragment_error;

  public static final int ARG_AUTH_METHOD_SELECT_BOTTOMSHEET_LAYOUT = R.layout.arg_auth_method_select_bottomsheet_layout;

  public static final int fragmentLinkItemConnecting = R.layout.fragment_link_item_connecting;

  public static final int argFragmentPayAllocationTypeSelection = R.layout.arg_fragment_pay_allocation_type_selection;

  public static final int arg_fragment_pay_distribution_success = R.layout.arg_fragment_pay_distribution_success;

  public static final int argFragmentTokenExpire = R.layout.arg_fragment_token_expire;

  public static final int arg_fragment_uploaded_documents_info = R.layout.arg_fragment_uploaded_documents_info;

  public static final int ARG_FRAGMENT_EMPLOYMENT_HISTORY_INTRO = R.layout.arg_fragment_employment_history_intro;

  public static final int ARG_FRAGMENT_INTRO = R.layout.arg_fragment_intro;

  public static final int argItemIssueSheetLayout = R.layout.arg_item_issue_sheet_layout;

  public static final int STATE_TOGGLE = R.layout.state_toggle;

  public static final int customBehaviorInfo = R.layout.custom_behavior_info;

  /**
   * Each alias compiles only while its R.layout field exists, so removing a layout resource also
   * means removing its alias here.
   */
  public static final int arg_fragment_select_payroll_provider = R.layout.arg_fragment_select_payroll_provider;
}
