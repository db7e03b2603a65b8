package com.dordarel.pocketbankmanager;

public final class R {

    private R() {
    }

    public static final class color {
        public static int bg_color = 0x7f050021;
        public static int black = 0x7f050022;
        public static int blue = 0x7f050023;
        public static int green = 0x7f05005e;
        public static int heading = 0x7f05005f;
        public static int hint_color = 0x7f050062;
        public static int light_blue = 0x7f050063;
        public static int pink_policy = 0x7f05026e;
        public static int red = 0x7f050277;
        public static int sky_blue = 0x7f05027e;
        public static int text_color = 0x7f050285;
        public static int white = 0x7f050288;

        private color() {
        }
    }

    public static final class drawable {
        public static int bank_account = 0x7f07007a;
        public static int baseline_lock_24 = 0x7f07007b;
        public static int baseline_person_24 = 0x7f07007c;
        public static int btn_border = 0x7f07007d;
        public static int calendar = 0x7f070086;
        public static int comminsoon = 0x7f070087;
        public static int edit_text_border = 0x7f07008d;
        public static int form_main_border = 0x7f07008e;
        public static int green_bg_color = 0x7f07008f;
        public static int ic_launcher_background = 0x7f070094;
        public static int ic_launcher_foreground = 0x7f070095;
        public static int listview_background = 0x7f07009e;
        public static int logo = 0x7f07009f;
        public static int policy = 0x7f0700e7;
        public static int vehicle = 0x7f0700eb;
        public static int wallet = 0x7f0700ec;

        private drawable() {
        }
    }

    public static final class id {
        public static int accountList = 0x7f080030;
        public static int btn_AddPolicyReset = 0x7f080063;
        public static int btn_AddPolicySave = 0x7f080064;
        public static int btn_SubmitForm = 0x7f080065;
        public static int btn_SubmitFuelForm = 0x7f080066;
        public static int btn_openAccountDetails = 0x7f080067;
        public static int btn_openPolicyInsurance = 0x7f080068;
        public static int btn_openVehicleDetails = 0x7f080069;
        public static int btn_openWallet = 0x7f08006a;
        public static int btn_reset = 0x7f08006b;
        public static int btn_resetFuelForm = 0x7f08006c;
        public static int btn_resetPolicy = 0x7f08006d;
        public static int btn_submit = 0x7f08006e;
        public static int date_vehiclePolicyDate = 0x7f080097;
        public static int date_vehiclePolicyDueDate = 0x7f080098;
        public static int editTextAccountTitle = 0x7f0800b9;
        public static int editTextAddPolicyDescription = 0x7f0800ba;
        public static int editTextDescription = 0x7f0800bb;
        public static int editTextPolicyAmount = 0x7f0800bc;
        public static int editTextPolicyNumber = 0x7f0800bd;
        public static int editTextPolicyType = 0x7f0800be;
        public static int editTextSubHeading = 0x7f0800bf;
        public static int edt_distance = 0x7f0800c1;
        public static int edt_fuelAmount = 0x7f0800c2;
        public static int edt_fuelQuantity = 0x7f0800c3;
        public static int edt_vehicleNumber = 0x7f0800c4;
        public static int edt_vehiclePolicyNumber = 0x7f0800c5;
        public static int etd_password = 0x7f0800cc;
        public static int etd_user_name = 0x7f0800cd;
        public static int iconAccountDetailsImageView = 0x7f0800f1;
        public static int iconPolicyInsuranceImageView = 0x7f0800f2;
        public static int iconVehicleImageView = 0x7f0800f3;
        public static int iconWalletImageView = 0x7f0800f4;
        public static int img_pssLogo = 0x7f0800fa;
        public static int img_userLogo = 0x7f0800fb;
        public static int liner_appNAmeLoginDetails_container = 0x7f08010e;
        public static int liner_dateContainer = 0x7f08010f;
        public static int liner_homeScreenCardviewContainer = 0x7f080110;
        public static int liner_logoNameContainer = 0x7f080111;
        public static int liner_optionContainer = 0x7f080112;
        public static int liner_optionContainern = 0x7f080113;
        public static int listView_showVehicleFuelDetails = 0x7f080115;
        public static int listView_showVehiclePolicyDetails = 0x7f080116;
        public static int listView_textViewPolicyPaymentDueDate = 0x7f080117;
        public static int listView_textViewPolicyStartDate = 0x7f080118;
        public static int policiesList = 0x7f08017a;
        public static int spinner_fuelType = 0x7f0801c0;
        public static int spinner_vehicleType = 0x7f0801c1;
        public static int textViewPolicyPaymentDueDate = 0x7f0801ec;
        public static int textViewPolicyStartDate = 0x7f0801ed;
        public static int textView_vehiclePolicyDueDate = 0x7f0801ee;
        public static int txtView_AddAccountDetails = 0x7f080208;
        public static int txtView_AddPolicyDetails = 0x7f080209;
        public static int txtView_DeleteAccountDetails = 0x7f08020a;
        public static int txtView_DeletePolicy = 0x7f08020b;
        public static int txtView_ShowAccountDetails = 0x7f08020c;
        public static int txtView_allRightReserved = 0x7f08020d;
        public static int txtView_appNameLoginScreen = 0x7f08020e;
        public static int txtView_copyRight = 0x7f08020f;
        public static int txtView_deleteFuelDetails = 0x7f080210;
        public static int txtView_deleteVehicleDetails = 0x7f080211;
        public static int txtView_description = 0x7f080212;
        public static int txtView_distance = 0x7f080213;
        public static int txtView_error_message = 0x7f080214;
        public static int txtView_fillDate = 0x7f080215;
        public static int txtView_fillDateText = 0x7f080216;
        public static int txtView_fuelAmount = 0x7f080217;
        public static int txtView_fuelFillDate = 0x7f080218;
        public static int txtView_fuelQuantity = 0x7f080219;
        public static int txtView_fuelType = 0x7f08021a;
        public static int txtView_fuelTypes = 0x7f08021b;
        public static int txtView_headingAddFuelDetails = 0x7f08021c;
        public static int txtView_headingAddVehiclePolicy = 0x7f08021d;
        public static int txtView_policyAmount = 0x7f08021e;
        public static int txtView_policyDescription = 0x7f08021f;
        public static int txtView_policyNoText = 0x7f080220;
        public static int txtView_policyNumber = 0x7f080221;
        public static int txtView_policyType = 0x7f080222;
        public static int txtView_showVehicleFuelDetailsForm = 0x7f080223;
        public static int txtView_showVehiclePoliciesDetailsForm = 0x7f080224;
        public static int txtView_subHeading = 0x7f080225;
        public static int txtView_textTo = 0x7f080226;
        public static int txtView_title = 0x7f080227;
        public static int txtView_vehicleFuelInformation = 0x7f080228;
        public static int txtView_vehicleNo = 0x7f080229;
        public static int txtView_vehiclePoliceDate = 0x7f08022a;
        public static int txtView_vehiclePoliceDueDate = 0x7f08022b;
        public static int txtView_vehiclePolicyDate = 0x7f08022c;
        public static int txtView_vehiclePolicyInformation = 0x7f08022d;
        public static int txtView_vehiclePolicyNumber = 0x7f08022e;
        public static int txtView_vehicleType = 0x7f08022f;
        public static int txtView_vehicleTypes = 0x7f080230;

        private id() {
        }
    }

    public static final class layout {
        public static int account_details_listview = 0x7f0b001c;
        public static int activity_account_details = 0x7f0b001d;
        public static int activity_add_policy_form = 0x7f0b001e;
        public static int activity_main = 0x7f0b001f;
        public static int activity_policies = 0x7f0b0020;
        public static int activity_welcome_navigation = 0x7f0b0021;
        public static int add_account_details_form = 0x7f0b0022;
        public static int fuel_details_list_items = 0x7f0b0033;
        public static int policy_list_item = 0x7f0b006d;
        public static int vehicle_activity = 0x7f0b0072;
        public static int vehicle_fuel_activity = 0x7f0b0073;
        public static int vehicle_policy_details_list_items = 0x7f0b0074;
        public static int vehicle_registration_activity = 0x7f0b0075;
        public static int wallet_activity = 0x7f0b0076;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0001;

        private mipmap() {
        }
    }

    public static final class string {
        public static int account_details = 0x7f0f001b;
        public static int add_bank_datils = 0x7f0f001c;
        public static int add_bank_details_logo = 0x7f0f001d;
        public static int add_dolicy_details = 0x7f0f001e;
        public static int add_fuel_details = 0x7f0f001f;
        public static int add_vehicle_policy_details = 0x7f0f0020;
        public static int amount = 0x7f0f0021;
        public static int app_name = 0x7f0f0023;
        public static int batman = 0x7f0f0025;
        public static int btn_delete = 0x7f0f002c;
        public static int copy_right = 0x7f0f0031;
        public static int copy_right_all = 0x7f0f0032;
        public static int date = 0x7f0f0033;
        public static int delete_policy = 0x7f0f0034;
        public static int enter_amount = 0x7f0f0035;
        public static int enter_current_distance = 0x7f0f0036;
        public static int enter_fuel_quantity = 0x7f0f0037;
        public static int login = 0x7f0f0040;
        public static int login_logo = 0x7f0f0041;
        public static int password = 0x7f0f00a1;
        public static int plus_btn = 0x7f0f00a7;
        public static int pocket_bank_manager = 0x7f0f00a8;
        public static int policy_insurance = 0x7f0f00a9;
        public static int policy_no = 0x7f0f00aa;
        public static int reset = 0x7f0f00ab;
        public static int save_btn = 0x7f0f00ac;
        public static int select_fuel_type = 0x7f0f00b1;
        public static int show_btn = 0x7f0f00b2;
        public static int dordarel = 0x7f0f00b6;
        public static int user_name = 0x7f0f00b7;
        public static int vehicle = 0x7f0f00b8;
        public static int vehicle_number = 0x7f0f00b9;
        public static int vehicle_policy_date = 0x7f0f00ba;
        public static int vehicle_policy_number = 0x7f0f00bb;
        public static int vehicle_types = 0x7f0f00bc;
        public static int wallet = 0x7f0f00bd;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_PocketBankManager = 0x7f100072;
        public static int Theme_PocketBankManager = 0x7f100263;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f120000;
        public static int data_extraction_rules = 0x7f120001;

        private xml() {
        }
    }
}
