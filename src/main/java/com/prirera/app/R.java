package com.prirera.app;

public final class R {
  private R() {}

  public static final class anim {
    public static int fade_in = 2130771996;

    public static int fade_out = 2130771997;

    public static int slide_down = 2130772014;

    public static int slide_up = 2130772015;

    private anim() {}
  }

  public static final class color {
    public static int amber_20 = 2131034139;

    public static int amber_dark = 2131034140;

    public static int amber_light = 2131034141;

    public static int amber_primary = 2131034142;

    public static int base = 2131034149;

    public static int blue_20 = 2131034150;

    public static int blue_dark = 2131034151;

    public static int blue_glow = 2131034152;

    public static int blue_light = 2131034153;

    public static int blue_primary = 2131034154;

    public static int bottom_nav_color = 2131034155;

    public static int crust = 2131034185;

    public static int display_bg = 2131034228;

    public static int display_subtext = 2131034229;

    public static int display_text = 2131034230;

    public static int error = 2131034231;

    public static int key_border = 2131034238;

    public static int key_clear_bg = 2131034239;

    public static int key_digit = 2131034240;

    public static int key_equals_bg = 2131034241;

    public static int key_function_bg = 2131034242;

    public static int key_operator_bg = 2131034243;

    public static int mantle = 2131034676;

    public static int overlay0 = 2131034898;

    public static int subtext0 = 2131034913;

    public static int success = 2131034914;

    public static int surface0 = 2131034915;

    public static int surface1 = 2131034916;

    public static int surface2 = 2131034917;

    public static int text = 2131034924;

    public static int trace_1 = 2131034927;

    public static int trace_2 = 2131034928;

    public static int trace_3 = 2131034929;

    public static int trace_4 = 2131034930;

    public static int trace_5 = 2131034931;

    private color() {}
  }

  public static final class drawable {
    public static int bg_card_surface = 2131165309;

    public static int bg_display_card = 2131165310;

    public static int bg_glow_amber = 2131165311;

    public static int bg_gradient_toolbar = 2131165312;

    public static int bg_splash_gradient = 2131165313;

    public static int ic_launcher_background = 2131165358;

    public static int ic_launcher_foreground = 2131165359;

    public static int ic_nav_convert = 2131165367;

    public static int ic_nav_graph = 2131165368;

    public static int ic_nav_history = 2131165369;

    public static int ic_nav_matrix = 2131165370;

    public static int ic_nav_scientific = 2131165371;

    public static int ic_nav_standard = 2131165372;

    public static int ic_nav_stats = 2131165373;

    private drawable() {}
  }

  public static final class id {
    public static int adContainer = 2131230790;

    public static int analysisPrompt = 2131230799;

    public static int analysisPromptText = 2131230800;

    public static int analysisResultCard = 2131230801;

    public static int analysisResultText = 2131230802;

    public static int analyze_intersection = 2131230803;

    public static int analyze_max = 2131230804;

    public static int analyze_min = 2131230805;

    public static int analyze_zero = 2131230806;

    public static int angleModeGroup = 2131230807;

    public static int bottom_nav = 2131230826;

    public static int btn0 = 2131230836;

    public static int btn1 = 2131230837;

    public static int btn2 = 2131230838;

    public static int btn3 = 2131230839;

    public static int btn4 = 2131230840;

    public static int btn5 = 2131230841;

    public static int btn6 = 2131230842;

    public static int btn7 = 2131230843;

    public static int btn8 = 2131230844;

    public static int btn9 = 2131230845;

    public static int btnAdd = 2131230846;

    public static int btnAddFunction = 2131230847;

    public static int btnAnalyze = 2131230848;

    public static int btnApply = 2131230849;

    public static int btnBackspace = 2131230850;

    public static int btnCalculateReg = 2131230851;

    public static int btnCancelAnalysis = 2131230852;

    public static int btnClear = 2131230853;

    public static int btnClearAll = 2131230854;

    public static int btnCloseParen = 2131230855;

    public static int btnColsMinus = 2131230856;

    public static int btnColsPlus = 2131230857;

    public static int btnComputeStats = 2131230858;

    public static int btnCopy = 2131230859;

    public static int btnCos = 2131230860;

    public static int btnDecimal = 2131230861;

    public static int btnDeleteVar = 2131230862;

    public static int btnDet = 2131230863;

    public static int btnDivide = 2131230864;

    public static int btnEquals = 2131230865;

    public static int btnEuler = 2131230866;

    public static int btnFactorial = 2131230867;

    public static int btnInv = 2131230868;

    public static int btnLn = 2131230869;

    public static int btnLog = 2131230870;

    public static int btnMinus = 2131230871;

    public static int btnMul = 2131230872;

    public static int btnMultiply = 2131230873;

    public static int btnOpenParen = 2131230874;

    public static int btnOverflow = 2131230875;

    public static int btnParseData = 2131230876;

    public static int btnPercent = 2131230877;

    public static int btnPi = 2131230878;

    public static int btnPlus = 2131230879;

    public static int btnPow = 2131230880;

    public static int btnRowsMinus = 2131230881;

    public static int btnRowsPlus = 2131230882;

    public static int btnRref = 2131230883;

    public static int btnSaveMatrix = 2131230884;

    public static int btnSign = 2131230885;

    public static int btnSin = 2131230886;

    public static int btnSolve = 2131230887;

    public static int btnSqrt = 2131230888;

    public static int btnSquare = 2131230889;

    public static int btnStandard = 2131230890;

    public static int btnStoreVar = 2131230891;

    public static int btnSub = 2131230892;

    public static int btnTan = 2131230893;

    public static int btnTrace = 2131230894;

    public static int btnTranspose = 2131230895;

    public static int btnVars = 2131230896;

    public static int btnWindow = 2131230897;

    public static int btnZoom = 2131230898;

    public static int buttonGrid = 2131230899;

    public static int categoryChips = 2131230905;

    public static int chipArea = 2131230916;

    public static int chipCartesian = 2131230917;

    public static int chipDeg = 2131230918;

    public static int chipExp = 2131230919;

    public static int chipInv = 2131230920;

    public static int chipL1 = 2131230921;

    public static int chipL2 = 2131230922;

    public static int chipL3 = 2131230923;

    public static int chipLength = 2131230924;

    public static int chipLinear = 2131230925;

    public static int chipLog = 2131230926;

    public static int chipParametric = 2131230927;

    public static int chipPolar = 2131230928;

    public static int chipPower = 2131230929;

    public static int chipQuad = 2131230930;

    public static int chipRad = 2131230931;

    public static int chipScroll = 2131230932;

    public static int chipSlotA = 2131230933;

    public static int chipSlotB = 2131230934;

    public static int chipSlotC = 2131230935;

    public static int chipSlotD = 2131230936;

    public static int chipSlotE = 2131230937;

    public static int chipSpeed = 2131230938;

    public static int chipTemp = 2131230939;

    public static int chipVolume = 2131230940;

    public static int chipWeight = 2131230941;

    public static int clearAllBtn = 2131230944;

    public static int displayCard = 2131230988;

    public static int editDeltaTbl = 2131231003;

    public static int editFunction = 2131231004;

    public static int editValue = 2131231005;

    public static int editXmax = 2131231006;

    public static int editXmin = 2131231007;

    public static int editXscl = 2131231008;

    public static int editYFunction = 2131231009;

    public static int editYmax = 2131231010;

    public static int editYmin = 2131231011;

    public static int editYscl = 2131231012;

    public static int emptyState = 2131231017;

    public static int etDataInput = 2131231022;

    public static int etEquation = 2131231023;

    public static int etGuess = 2131231024;

    public static int fragment_container = 2131231042;

    public static int functionChips = 2131231046;

    public static int graphControls = 2131231051;

    public static int graphTabLayout = 2131231052;

    public static int graphTrace = 2131231053;

    public static int graphView = 2131231054;

    public static int inputLayoutX = 2131231077;

    public static int inputLayoutY = 2131231078;

    public static int inputRow = 2131231079;

    public static int listChipGroup = 2131231096;

    public static int matrixGrid = 2131231125;

    public static int modeChipGroup = 2131231129;

    public static int modeChipScroll = 2131231130;

    public static int nav_graph = 2131231162;

    public static int nav_matrix = 2131231163;

    public static int nav_scientific = 2131231164;

    public static int nav_standard = 2131231165;

    public static int nav_stats = 2131231166;

    public static int overflow_convert = 2131231204;

    public static int overflow_history = 2131231205;

    public static int recyclerHistory = 2131231228;

    public static int regResultCard = 2131231229;

    public static int regTypeChipGroup = 2131231230;

    public static int resultCard = 2131231232;

    public static int rvVariables = 2131231240;

    public static int scrollView = 2131231249;

    public static int section1VarStats = 2131231261;

    public static int sectionDataEntry = 2131231262;

    public static int sectionRegression = 2131231263;

    public static int slotChipGroup = 2131231277;

    public static int solverResultCard = 2131231282;

    public static int spinnerFrom = 2131231286;

    public static int spinnerSlotA = 2131231287;

    public static int spinnerSlotB = 2131231288;

    public static int spinnerTo = 2131231289;

    public static int spinnerVarLetter = 2131231290;

    public static int spinnerXList = 2131231291;

    public static int spinnerYList = 2131231292;

    public static int splashAppName = 2131231293;

    public static int splashGlow = 2131231294;

    public static int splashLogo = 2131231295;

    public static int splashTagline = 2131231296;

    public static int statsResultCard = 2131231313;

    public static int statsScrollView = 2131231314;

    public static int statsTabLayout = 2131231315;

    public static int tableContainer = 2131231322;

    public static int tableRecycler = 2131231323;

    public static int toolbar = 2131231358;

    public static int toolbarTrace = 2131231359;

    public static int traceInfo = 2131231363;

    public static int traceTooltip = 2131231364;

    public static int txtColCount = 2131231373;

    public static int txtDisplay = 2131231374;

    public static int txtExpression = 2131231375;

    public static int txtNoVars = 2131231376;

    public static int txtParseStatus = 2131231377;

    public static int txtRegResult = 2131231378;

    public static int txtResult = 2131231379;

    public static int txtResultUnit = 2131231380;

    public static int txtRowCount = 2131231381;

    public static int txtSolverResult = 2131231382;

    public static int txtStats1Result = 2131231383;

    public static int txtStoreStatus = 2131231384;

    public static int txtTimestamp = 2131231385;

    public static int txtVarName = 2131231386;

    public static int txtVarValue = 2131231387;

    public static int zoom_decimal = 2131231412;

    public static int zoom_fit = 2131231413;

    public static int zoom_in = 2131231414;

    public static int zoom_out = 2131231415;

    public static int zoom_square = 2131231416;

    public static int zoom_standard = 2131231417;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 2131427356;

    public static int activity_splash = 2131427357;

    public static int bottom_sheet_solver = 2131427359;

    public static int bottom_sheet_variables = 2131427360;

    public static int fragment_convert = 2131427379;

    public static int fragment_graph = 2131427380;

    public static int fragment_history = 2131427381;

    public static int fragment_matrix = 2131427382;

    public static int fragment_scientific = 2131427383;

    public static int fragment_standard = 2131427384;

    public static int fragment_stats = 2131427385;

    public static int fragment_table = 2131427386;

    public static int item_history_entry = 2131427389;

    public static int item_table_row = 2131427390;

    public static int item_variable_row = 2131427391;

    public static int layout_window_settings = 2131427392;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_nav_menu = 2131558400;

    public static int menu_analyze = 2131558401;

    public static int menu_main_overflow = 2131558402;

    public static int menu_zoom = 2131558403;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131623936;

    public static int ic_launcher_round = 2131623937;

    private mipmap() {}
  }

  public static final class string {
    public static int analyze = 2131755035;

    public static int app_name = 2131755037;

    public static int btn_add_function = 2131755045;

    public static int btn_apply = 2131755046;

    public static int btn_backspace = 2131755047;

    public static int btn_clear = 2131755048;

    public static int btn_close_paren = 2131755049;

    public static int btn_cos = 2131755050;

    public static int btn_decimal = 2131755051;

    public static int btn_decimal_zoom = 2131755052;

    public static int btn_divide = 2131755053;

    public static int btn_e = 2131755054;

    public static int btn_equals = 2131755055;

    public static int btn_factorial = 2131755056;

    public static int btn_ln = 2131755057;

    public static int btn_log = 2131755058;

    public static int btn_minus = 2131755059;

    public static int btn_multiply = 2131755060;

    public static int btn_open_paren = 2131755061;

    public static int btn_percent = 2131755062;

    public static int btn_pi = 2131755063;

    public static int btn_plus = 2131755064;

    public static int btn_power = 2131755065;

    public static int btn_reset_view = 2131755066;

    public static int btn_sign = 2131755067;

    public static int btn_sin = 2131755068;

    public static int btn_solve = 2131755069;

    public static int btn_sqrt = 2131755070;

    public static int btn_standard = 2131755071;

    public static int btn_tan = 2131755072;

    public static int btn_vars = 2131755073;

    public static int clear_matrix = 2131755084;

    public static int convert_category_area = 2131755104;

    public static int convert_category_length = 2131755105;

    public static int convert_category_speed = 2131755106;

    public static int convert_category_temp = 2131755107;

    public static int convert_category_volume = 2131755108;

    public static int convert_category_weight = 2131755109;

    public static int copied_to_clipboard = 2131755110;

    public static int delta_tbl = 2131755112;

    public static int hint_function = 2131755122;

    public static int hint_r_expr = 2131755123;

    public static int hint_value = 2131755124;

    public static int hint_y_expr = 2131755125;

    public static int history_empty = 2131755126;

    public static int history_empty_sub = 2131755127;

    public static int matrix_cols = 2131755168;

    public static int matrix_det = 2131755169;

    public static int matrix_error_singular = 2131755170;

    public static int matrix_error_size = 2131755171;

    public static int matrix_inv = 2131755172;

    public static int matrix_result_hint = 2131755173;

    public static int matrix_rows = 2131755174;

    public static int matrix_rref = 2131755175;

    public static int matrix_slot_a = 2131755176;

    public static int matrix_slot_b = 2131755177;

    public static int matrix_slot_c = 2131755178;

    public static int matrix_slot_d = 2131755179;

    public static int matrix_slot_e = 2131755180;

    public static int matrix_slot_f = 2131755181;

    public static int matrix_slot_g = 2131755182;

    public static int matrix_slot_h = 2131755183;

    public static int matrix_slot_i = 2131755184;

    public static int matrix_slot_j = 2131755185;

    public static int matrix_trace = 2131755186;

    public static int matrix_transpose = 2131755187;

    public static int mode_cartesian = 2131755188;

    public static int mode_parametric = 2131755189;

    public static int mode_polar = 2131755190;

    public static int nav_convert = 2131755256;

    public static int nav_graph = 2131755257;

    public static int nav_history = 2131755258;

    public static int nav_matrix = 2131755259;

    public static int nav_scientific = 2131755260;

    public static int nav_standard = 2131755261;

    public static int nav_stats = 2131755262;

    public static int result_intersection = 2131755278;

    public static int result_max = 2131755279;

    public static int result_min = 2131755280;

    public static int result_zero = 2131755281;

    public static int save_matrix = 2131755289;

    public static int solver_equation_hint = 2131755296;

    public static int solver_guess_hint = 2131755297;

    public static int solver_no_equation = 2131755298;

    public static int solver_no_solution = 2131755299;

    public static int solver_result_hint = 2131755300;

    public static int solver_solve = 2131755301;

    public static int solver_title = 2131755302;

    public static int stats_calculate = 2131755303;

    public static int stats_compute = 2131755304;

    public static int stats_hint_data = 2131755305;

    public static int stats_list_l1 = 2131755306;

    public static int stats_list_l2 = 2131755307;

    public static int stats_list_l3 = 2131755308;

    public static int stats_parse_save = 2131755309;

    public static int stats_reg_exp = 2131755310;

    public static int stats_reg_linear = 2131755311;

    public static int stats_reg_log = 2131755312;

    public static int stats_reg_power = 2131755313;

    public static int stats_reg_quad = 2131755314;

    public static int stats_regression = 2131755315;

    public static int stats_result_equation = 2131755316;

    public static int stats_result_hint = 2131755317;

    public static int stats_result_r2 = 2131755318;

    public static int stats_tab_1var = 2131755319;

    public static int stats_tab_data = 2131755320;

    public static int stats_tab_reg = 2131755321;

    public static int stats_x_list = 2131755322;

    public static int stats_y_list = 2131755323;

    public static int tab_graph = 2131755325;

    public static int tab_table = 2131755326;

    public static int tagline = 2131755327;

    public static int tap_left_bound = 2131755328;

    public static int tap_right_bound = 2131755329;

    public static int trace_mode = 2131755330;

    public static int vars_no_result = 2131755331;

    public static int vars_no_variables = 2131755332;

    public static int vars_store = 2131755333;

    public static int vars_store_result = 2131755334;

    public static int vars_stored_variables = 2131755335;

    public static int window_settings = 2131755337;

    public static int xmax = 2131755338;

    public static int xmin = 2131755339;

    public static int xscl = 2131755340;

    public static int ymax = 2131755341;

    public static int ymin = 2131755342;

    public static int yscl = 2131755343;

    public static int zoom = 2131755344;

    private string() {}
  }

  public static final class style {
    public static int Theme_PrireRa = 2131821089;

    public static int Theme_PrireRa_Splash = 2131821090;

    public static int Widget_PrireRa_BottomNav = 2131821359;

    public static int Widget_PrireRa_Button = 2131821360;

    public static int Widget_PrireRa_Button_Outlined = 2131821361;

    public static int Widget_PrireRa_Card = 2131821362;

    public static int Widget_PrireRa_Key_Clear = 2131821363;

    public static int Widget_PrireRa_Key_Digit = 2131821364;

    public static int Widget_PrireRa_Key_Equals = 2131821365;

    public static int Widget_PrireRa_Key_Function = 2131821366;

    public static int Widget_PrireRa_Key_Operator = 2131821367;

    public static int Widget_PrireRa_TextInputLayout = 2131821368;

    private style() {}
  }

  public static final class xml {
    public static int network_security_config = 2131951618;

    private xml() {}
  }
}
