/*
 * Declares int constants of two kinds: literal-valued fields named by a letter and an optional
 * suffix (none, 0, 1, 2, 3), then a closing set of aliases copied from R.id. The literals are
 * compile-time constants that javac inlines into callers. Values ascend block by block in the
 * order lower, upper, lower0, upper0 and so on to lower3, from 2131361874 to 2131362727, although
 * each suffix declares its upper-case block first. Gaps inside blocks are common, so no field can
 * be computed from another.
 */
package com.belsaro;

public final class ViewIds {

  /**
   * The unsuffixed upper-case block spans 2131361988 to 2131362070. Steps vary from one to
   * sixteen; for example B is eleven above A, while D to F, M to R and V to Z run consecutively.
   */
  public static final int viewUpperA = 2131361988;

  public static final int viewUpperB = 2131361999;

  public static final int viewUpperC = 2131362001;

  public static final int viewUpperD = 2131362003;

  public static final int viewUpperE = 2131362004;

  public static final int viewUpperF = 2131362005;

  public static final int viewUpperG = 2131362009;

  public static final int viewUpperH = 2131362010;

  public static final int viewUpperI = 2131362012;

  public static final int viewUpperJ = 2131362013;

  public static final int viewUpperK = 2131362018;

  public static final int viewUpperL = 2131362019;

  public static final int viewUpperM = 2131362022;

  public static final int viewUpperN = 2131362023;

  public static final int viewUpperO = 2131362024;

  public static final int viewUpperP = 2131362025;

  public static final int viewUpperQ = 2131362026;

  public static final int viewUpperR = 2131362027;

  public static final int viewUpperS = 2131362029;

  /**
   * The largest step in this block: viewUpperS is 2131362029 and this is 2131362045, sixteen
   * higher.
   */
  public static final int viewUpperT = 2131362045;

  public static final int viewUpperU = 2131362055;

  public static final int viewUpperV = 2131362066;

  public static final int viewUpperW = 2131362067;

  public static final int viewUpperX = 2131362068;

  public static final int viewUpperY = 2131362069;

  public static final int viewUpperZ = 2131362070;

  /**
   * The unsuffixed lower-case block is the lowest range, 2131361874 to 2131361987, ending one
   * below viewUpperA. b is already seventeen above a, and the block's largest step, n to o, is
   * nineteen.
   */
  public static final int viewLowerA = 2131361874;

  public static final int viewLowerB = 2131361891;

  public static final int viewLowerC = 2131361892;

  public static final int viewLowerD = 2131361894;

  public static final int viewLowerE = 2131361900;

  public static final int viewLowerF = 2131361904;

  public static final int viewLowerG = 2131361905;

  public static final int viewLowerH = 2131361906;

  public static final int viewLowerI = 2131361910;

  public static final int viewLowerJ = 2131361917;

  public static final int viewLowerK = 2131361925;

  public static final int viewLowerL = 2131361926;

  public static final int viewLowerM = 2131361927;

  public static final int viewLowerN = 2131361929;

  public static final int viewLowerO = 2131361948;

  public static final int viewLowerP = 2131361956;

  public static final int viewLowerQ = 2131361962;

  public static final int viewLowerR = 2131361964;

  public static final int viewLowerS = 2131361965;

  public static final int viewLowerT = 2131361966;

  public static final int viewLowerU = 2131361969;

  public static final int viewLowerV = 2131361977;

  public static final int viewLowerW = 2131361978;

  public static final int viewLowerX = 2131361982;

  public static final int viewLowerY = 2131361985;

  public static final int viewLowerZ = 2131361987;

  /**
   * The suffix-0 upper-case block spans 2131362176 to 2131362251 and begins one above viewLowerZ0.
   * A0 through G0 are seven consecutive values, after which the steps widen, up to eleven between
   * Y0 and Z0.
   */
  public static final int viewUpperA0 = 2131362176;

  public static final int viewUpperB0 = 2131362177;

  public static final int viewUpperC0 = 2131362178;

  public static final int viewUpperD0 = 2131362179;

  public static final int viewUpperE0 = 2131362180;

  public static final int viewUpperF0 = 2131362181;

  public static final int viewUpperG0 = 2131362182;

  public static final int viewUpperH0 = 2131362185;

  public static final int viewUpperI0 = 2131362186;

  public static final int viewUpperJ0 = 2131362194;

  public static final int viewUpperK0 = 2131362203;

  public static final int viewUpperL0 = 2131362205;

  public static final int viewUpperM0 = 2131362211;

  public static final int viewUpperN0 = 2131362212;

  public static final int viewUpperO0 = 2131362213;

  public static final int viewUpperP0 = 2131362214;

  public static final int viewUpperQ0 = 2131362215;

  public static final int viewUpperR0 = 2131362216;

  public static final int viewUpperS0 = 2131362218;

  public static final int viewUpperT0 = 2131362219;

  public static final int viewUpperU0 = 2131362221;

  public static final int viewUpperV0 = 2131362223;

  public static final int viewUpperW0 = 2131362229;

  public static final int viewUpperX0 = 2131362237;

  public static final int viewUpperY0 = 2131362240;

  public static final int viewUpperZ0 = 2131362251;

  /**
   * The suffix-0 lower-case block spans 2131362071 to 2131362175, starting one above viewUpperZ.
   * g0 through p0 form a run of ten consecutive values, and q0 to r0 is its widest step,
   * twenty-seven.
   */
  public static final int viewLowerA0 = 2131362071;

  public static final int viewLowerB0 = 2131362082;

  public static final int viewLowerC0 = 2131362083;

  public static final int viewLowerD0 = 2131362091;

  public static final int viewLowerE0 = 2131362092;

  public static final int viewLowerF0 = 2131362096;

  public static final int viewLowerG0 = 2131362103;

  public static final int viewLowerH0 = 2131362104;

  public static final int viewLowerI0 = 2131362105;

  public static final int viewLowerJ0 = 2131362106;

  public static final int viewLowerK0 = 2131362107;

  public static final int viewLowerL0 = 2131362108;

  public static final int viewLowerM0 = 2131362109;

  public static final int viewLowerN0 = 2131362110;

  public static final int viewLowerO0 = 2131362111;

  public static final int viewLowerP0 = 2131362112;

  public static final int viewLowerQ0 = 2131362121;

  public static final int viewLowerR0 = 2131362148;

  public static final int viewLowerS0 = 2131362151;

  public static final int viewLowerT0 = 2131362152;

  public static final int viewLowerU0 = 2131362153;

  public static final int viewLowerV0 = 2131362154;

  public static final int viewLowerW0 = 2131362169;

  public static final int viewLowerX0 = 2131362171;

  public static final int viewLowerY0 = 2131362173;

  public static final int viewLowerZ0 = 2131362175;

  /**
   * The suffix-1 upper-case block spans 2131362354 to 2131362439, one above viewLowerZ1. Its
   * widest step is I1 to J1, from 2131362382 to 2131362405.
   */
  public static final int viewUpperA1 = 2131362354;

  public static final int viewUpperB1 = 2131362355;

  public static final int viewUpperC1 = 2131362359;

  public static final int viewUpperD1 = 2131362360;

  public static final int viewUpperE1 = 2131362361;

  public static final int viewUpperF1 = 2131362372;

  public static final int viewUpperG1 = 2131362373;

  public static final int viewUpperH1 = 2131362374;

  public static final int viewUpperI1 = 2131362382;

  public static final int viewUpperJ1 = 2131362405;

  public static final int viewUpperK1 = 2131362406;

  public static final int viewUpperL1 = 2131362419;

  public static final int viewUpperM1 = 2131362420;

  public static final int viewUpperN1 = 2131362421;

  public static final int viewUpperO1 = 2131362422;

  public static final int viewUpperP1 = 2131362424;

  public static final int viewUpperQ1 = 2131362428;

  public static final int viewUpperR1 = 2131362429;

  public static final int viewUpperS1 = 2131362430;

  public static final int viewUpperT1 = 2131362431;

  public static final int viewUpperU1 = 2131362432;

  public static final int viewUpperV1 = 2131362433;

  public static final int viewUpperW1 = 2131362436;

  public static final int viewUpperX1 = 2131362437;

  public static final int viewUpperY1 = 2131362438;

  public static final int viewUpperZ1 = 2131362439;

  /**
   * The suffix-1 lower-case block spans 2131362252 to 2131362353, one above viewUpperZ0. a1
   * through k1 are eleven consecutive values, and the block's largest step is v1 to w1, forty.
   */
  public static final int viewLowerA1 = 2131362252;

  public static final int viewLowerB1 = 2131362253;

  public static final int viewLowerC1 = 2131362254;

  public static final int viewLowerD1 = 2131362255;

  public static final int viewLowerE1 = 2131362256;

  public static final int viewLowerF1 = 2131362257;

  public static final int viewLowerG1 = 2131362258;

  public static final int viewLowerH1 = 2131362259;

  public static final int viewLowerI1 = 2131362260;

  public static final int viewLowerJ1 = 2131362261;

  public static final int viewLowerK1 = 2131362262;

  public static final int viewLowerL1 = 2131362264;

  public static final int viewLowerM1 = 2131362265;

  public static final int viewLowerN1 = 2131362268;

  public static final int viewLowerO1 = 2131362274;

  public static final int viewLowerP1 = 2131362275;

  public static final int viewLowerQ1 = 2131362276;

  public static final int viewLowerR1 = 2131362277;

  public static final int viewLowerS1 = 2131362278;

  public static final int viewLowerT1 = 2131362279;

  public static final int viewLowerU1 = 2131362282;

  public static final int viewLowerV1 = 2131362310;

  public static final int viewLowerW1 = 2131362350;

  public static final int viewLowerX1 = 2131362351;

  public static final int viewLowerY1 = 2131362352;

  public static final int viewLowerZ1 = 2131362353;

  /**
   * The suffix-2 upper-case block spans 2131362586 to 2131362713. Unlike every earlier boundary
   * between neighbouring blocks, it does not start right after the previous range: viewLowerZ2 is
   * 2131362584, so 2131362585 belongs to no field in this class.
   */
  public static final int viewUpperA2 = 2131362586;

  public static final int viewUpperB2 = 2131362589;

  public static final int viewUpperC2 = 2131362608;

  public static final int viewUpperD2 = 2131362609;

  public static final int viewUpperE2 = 2131362610;

  public static final int viewUpperF2 = 2131362611;

  public static final int viewUpperG2 = 2131362630;

  public static final int viewUpperH2 = 2131362636;

  public static final int viewUpperI2 = 2131362638;

  public static final int viewUpperJ2 = 2131362639;

  /**
   * K2 through Q2 are seven consecutive values; the next step, to R2, is twenty-four.
   */
  public static final int viewUpperK2 = 2131362641;

  public static final int viewUpperL2 = 2131362642;

  public static final int viewUpperM2 = 2131362643;

  public static final int viewUpperN2 = 2131362644;

  public static final int viewUpperO2 = 2131362645;

  public static final int viewUpperP2 = 2131362646;

  public static final int viewUpperQ2 = 2131362647;

  public static final int viewUpperR2 = 2131362671;

  public static final int viewUpperS2 = 2131362672;

  public static final int viewUpperT2 = 2131362689;

  public static final int viewUpperU2 = 2131362691;

  public static final int viewUpperV2 = 2131362694;

  public static final int viewUpperW2 = 2131362709;

  public static final int viewUpperX2 = 2131362711;

  public static final int viewUpperY2 = 2131362712;

  public static final int viewUpperZ2 = 2131362713;

  /**
   * The suffix-2 lower-case block spans 2131362440 to 2131362584 and starts one above viewUpperZ1.
   * Its first step, a2 to b2, is sixty-two, the widest inside any block of this class.
   */
  public static final int viewLowerA2 = 2131362440;

  public static final int viewLowerB2 = 2131362502;

  public static final int viewLowerC2 = 2131362503;

  public static final int viewLowerD2 = 2131362504;

  public static final int viewLowerE2 = 2131362505;

  public static final int viewLowerF2 = 2131362506;

  public static final int viewLowerG2 = 2131362507;

  public static final int viewLowerH2 = 2131362508;

  public static final int viewLowerI2 = 2131362523;

  public static final int viewLowerJ2 = 2131362526;

  public static final int viewLowerK2 = 2131362535;

  public static final int viewLowerL2 = 2131362547;

  public static final int viewLowerM2 = 2131362551;

  public static final int viewLowerN2 = 2131362554;

  public static final int viewLowerO2 = 2131362555;

  public static final int viewLowerP2 = 2131362556;

  public static final int viewLowerQ2 = 2131362557;

  public static final int viewLowerR2 = 2131362558;

  public static final int viewLowerS2 = 2131362559;

  public static final int viewLowerT2 = 2131362560;

  public static final int viewLowerU2 = 2131362561;

  public static final int viewLowerV2 = 2131362563;

  public static final int viewLowerW2 = 2131362576;

  public static final int viewLowerX2 = 2131362580;

  public static final int viewLowerY2 = 2131362583;

  public static final int viewLowerZ2 = 2131362584;

  /**
   * Only six suffix-3 fields exist, all lower-case a to f, spanning 2131362717 to 2131362727, four
   * above viewUpperZ2; viewLowerF3 holds the largest literal. All literal values are distinct, so
   * they may share one switch as case labels.
   */
  public static final int viewLowerA3 = 2131362717;

  public static final int viewLowerB3 = 2131362718;

  public static final int viewLowerC3 = 2131362720;

  public static final int viewLowerD3 = 2131362721;

  public static final int viewLowerE3 = 2131362726;

  public static final int viewLowerF3 = 2131362727;

  /**
   * From here on, every field copies a field of R.id instead of holding a literal. Its value
   * follows R.id, and nothing fixes it relative to the ranges above. Deleting the matching R.id
   * entry stops this class compiling.
   */
  public static final int hintLabel = R.id.hintLabel;

  public static final int helperLabel = R.id.helperLabel;

  public static final int inputText = R.id.inputText;

  public static final int passwordToggle = R.id.passwordToggle;

  /**
   * navGraph and the fragment and action aliases after it sit in the same flat list as the four
   * aliases above; the class records no grouping between them beyond declaration order.
   */
  public static final int navGraph = R.id.navGraph;

  public static final int payDistributionReviewFragment = R.id.payDistributionReviewFragment;

  public static final int linkItemConnectingFragment = R.id.linkItemConnectingFragment;

  public static final int actionShowSuccess = R.id.actionShowSuccess;

  public static final int uploadedDocumentsInfoFragment = R.id.uploadedDocumentsInfoFragment;

  public static final int reviewDocumentsFragment = R.id.reviewDocumentsFragment;

  public static final int payroll_provider_title = R.id.payroll_provider_title;

  public static final int forms_fragment = R.id.forms_fragment;
}
