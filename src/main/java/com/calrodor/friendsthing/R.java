package com.calrodor.friendsthing;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int colorPrimary = 0x7f060032;
    public static int iconBackground = 0x7f060075;
    public static int splashscreen_background = 0x7f0603c0;
  }

  public static final class drawable {
    private drawable() {}

    public static int assets_avatar_acc_bandana = 0x7f080077;
    public static int assets_avatar_acc_beanie = 0x7f080078;
    public static int assets_avatar_acc_bell_collar = 0x7f080079;
    public static int assets_avatar_acc_bow_ribbon = 0x7f08007a;
    public static int assets_avatar_acc_bowtie = 0x7f08007b;
    public static int assets_avatar_acc_cat_ears = 0x7f08007c;
    public static int assets_avatar_acc_chef_hat = 0x7f08007d;
    public static int assets_avatar_acc_cowboy_hat = 0x7f08007e;
    public static int assets_avatar_acc_crown = 0x7f08007f;
    public static int assets_avatar_acc_eyepatch = 0x7f080080;
    public static int assets_avatar_acc_flower_crown = 0x7f080081;
    public static int assets_avatar_acc_halo = 0x7f080082;
    public static int assets_avatar_acc_heart_glasses = 0x7f080083;
    public static int assets_avatar_acc_monocle = 0x7f080084;
    public static int assets_avatar_acc_party_hat = 0x7f080085;
    public static int assets_avatar_acc_propeller_cap = 0x7f080086;
    public static int assets_avatar_acc_round_glasses = 0x7f080087;
    public static int assets_avatar_acc_scarf = 0x7f080088;
    public static int assets_avatar_acc_ski_goggles = 0x7f080089;
    public static int assets_avatar_acc_star_glasses = 0x7f08008a;
    public static int assets_avatar_acc_sunglasses = 0x7f08008b;
    public static int assets_avatar_acc_viking_helm = 0x7f08008c;
    public static int assets_avatar_acc_wizard_hat = 0x7f08008d;
    public static int assets_avatar_bear_0 = 0x7f08008e;
    public static int assets_avatar_bear_1 = 0x7f08008f;
    public static int assets_avatar_bear_2 = 0x7f080090;
    public static int assets_avatar_bear_3 = 0x7f080091;
    public static int assets_avatar_bear_4 = 0x7f080092;
    public static int assets_avatar_bear_5 = 0x7f080093;
    public static int assets_avatar_bunny_0 = 0x7f080094;
    public static int assets_avatar_bunny_1 = 0x7f080095;
    public static int assets_avatar_bunny_2 = 0x7f080096;
    public static int assets_avatar_bunny_3 = 0x7f080097;
    public static int assets_avatar_bunny_4 = 0x7f080098;
    public static int assets_avatar_bunny_5 = 0x7f080099;
    public static int assets_avatar_cat_0 = 0x7f08009a;
    public static int assets_avatar_cat_1 = 0x7f08009b;
    public static int assets_avatar_cat_2 = 0x7f08009c;
    public static int assets_avatar_cat_3 = 0x7f08009d;
    public static int assets_avatar_cat_4 = 0x7f08009e;
    public static int assets_avatar_cat_5 = 0x7f08009f;
    public static int assets_avatar_duck_0 = 0x7f0800a0;
    public static int assets_avatar_duck_1 = 0x7f0800a1;
    public static int assets_avatar_duck_2 = 0x7f0800a2;
    public static int assets_avatar_duck_3 = 0x7f0800a3;
    public static int assets_avatar_duck_4 = 0x7f0800a4;
    public static int assets_avatar_duck_5 = 0x7f0800a5;
    public static int assets_avatar_frog_0 = 0x7f0800a6;
    public static int assets_avatar_frog_1 = 0x7f0800a7;
    public static int assets_avatar_frog_2 = 0x7f0800a8;
    public static int assets_avatar_frog_3 = 0x7f0800a9;
    public static int assets_avatar_frog_4 = 0x7f0800aa;
    public static int assets_avatar_frog_5 = 0x7f0800ab;
    public static int assets_ui_btncream_b = 0x7f0800ac;
    public static int assets_ui_btncream_bl = 0x7f0800ad;
    public static int assets_ui_btncream_br = 0x7f0800ae;
    public static int assets_ui_btncream_c = 0x7f0800af;
    public static int assets_ui_btncream_l = 0x7f0800b0;
    public static int assets_ui_btncream_r = 0x7f0800b1;
    public static int assets_ui_btncream_t = 0x7f0800b2;
    public static int assets_ui_btncream_tl = 0x7f0800b3;
    public static int assets_ui_btncream_tr = 0x7f0800b4;
    public static int assets_ui_btncreamp_b = 0x7f0800b5;
    public static int assets_ui_btncreamp_bl = 0x7f0800b6;
    public static int assets_ui_btncreamp_br = 0x7f0800b7;
    public static int assets_ui_btncreamp_c = 0x7f0800b8;
    public static int assets_ui_btncreamp_l = 0x7f0800b9;
    public static int assets_ui_btncreamp_r = 0x7f0800ba;
    public static int assets_ui_btncreamp_t = 0x7f0800bb;
    public static int assets_ui_btncreamp_tl = 0x7f0800bc;
    public static int assets_ui_btncreamp_tr = 0x7f0800bd;
    public static int assets_ui_btntan_b = 0x7f0800be;
    public static int assets_ui_btntan_bl = 0x7f0800bf;
    public static int assets_ui_btntan_br = 0x7f0800c0;
    public static int assets_ui_btntan_c = 0x7f0800c1;
    public static int assets_ui_btntan_l = 0x7f0800c2;
    public static int assets_ui_btntan_r = 0x7f0800c3;
    public static int assets_ui_btntan_t = 0x7f0800c4;
    public static int assets_ui_btntan_tl = 0x7f0800c5;
    public static int assets_ui_btntan_tr = 0x7f0800c6;
    public static int assets_ui_btntanp_b = 0x7f0800c7;
    public static int assets_ui_btntanp_bl = 0x7f0800c8;
    public static int assets_ui_btntanp_br = 0x7f0800c9;
    public static int assets_ui_btntanp_c = 0x7f0800ca;
    public static int assets_ui_btntanp_l = 0x7f0800cb;
    public static int assets_ui_btntanp_r = 0x7f0800cc;
    public static int assets_ui_btntanp_t = 0x7f0800cd;
    public static int assets_ui_btntanp_tl = 0x7f0800ce;
    public static int assets_ui_btntanp_tr = 0x7f0800cf;
    public static int assets_ui_icon_check = 0x7f0800d0;
    public static int assets_ui_icon_crown = 0x7f0800d1;
    public static int assets_ui_icon_trophy = 0x7f0800d2;
    public static int assets_ui_icon_x = 0x7f0800d3;
    public static int assets_ui_panela_b = 0x7f0800d4;
    public static int assets_ui_panela_bl = 0x7f0800d5;
    public static int assets_ui_panela_br = 0x7f0800d6;
    public static int assets_ui_panela_c = 0x7f0800d7;
    public static int assets_ui_panela_l = 0x7f0800d8;
    public static int assets_ui_panela_r = 0x7f0800d9;
    public static int assets_ui_panela_t = 0x7f0800da;
    public static int assets_ui_panela_tl = 0x7f0800db;
    public static int assets_ui_panela_tr = 0x7f0800dc;
    public static int assets_ui_panelb_b = 0x7f0800dd;
    public static int assets_ui_panelb_bl = 0x7f0800de;
    public static int assets_ui_panelb_br = 0x7f0800df;
    public static int assets_ui_panelb_c = 0x7f0800e0;
    public static int assets_ui_panelb_l = 0x7f0800e1;
    public static int assets_ui_panelb_r = 0x7f0800e2;
    public static int assets_ui_panelb_t = 0x7f0800e3;
    public static int assets_ui_panelb_tl = 0x7f0800e4;
    public static int assets_ui_panelb_tr = 0x7f0800e5;
    public static int assets_world_acorn = 0x7f0800e6;
    public static int assets_world_bushberry = 0x7f0800e7;
    public static int assets_world_decal1 = 0x7f0800e8;
    public static int assets_world_decal2 = 0x7f0800e9;
    public static int assets_world_decal3 = 0x7f0800ea;
    public static int assets_world_fenceh = 0x7f0800eb;
    public static int assets_world_floweryellow = 0x7f0800ec;
    public static int assets_world_floweryellowbig = 0x7f0800ed;
    public static int assets_world_grass_b = 0x7f0800ee;
    public static int assets_world_grass_bl = 0x7f0800ef;
    public static int assets_world_grass_br = 0x7f0800f0;
    public static int assets_world_grass_c = 0x7f0800f1;
    public static int assets_world_grass_l = 0x7f0800f2;
    public static int assets_world_grass_r = 0x7f0800f3;
    public static int assets_world_grass_t = 0x7f0800f4;
    public static int assets_world_grass_tl = 0x7f0800f5;
    public static int assets_world_grass_tr = 0x7f0800f6;
    public static int assets_world_hedgebig = 0x7f0800f7;
    public static int assets_world_lilypad = 0x7f0800f8;
    public static int assets_world_log = 0x7f0800f9;
    public static int assets_world_mushroompurple = 0x7f0800fa;
    public static int assets_world_mushroomspink = 0x7f0800fb;
    public static int assets_world_pond = 0x7f0800fc;
    public static int assets_world_rockbig = 0x7f0800fd;
    public static int assets_world_sprouts = 0x7f0800fe;
    public static int assets_world_stones = 0x7f0800ff;
    public static int assets_world_sunflower = 0x7f080100;
    public static int assets_world_treebig = 0x7f080101;
    public static int assets_world_treeheart = 0x7f080102;
    public static int assets_world_treesmall = 0x7f080103;
    public static int ic_launcher_background = 0x7f080188;
    public static int rn_edit_text_material = 0x7f08022d;
    public static int splashscreen_logo = 0x7f08022e;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f0b0048;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;
    public static int ic_launcher_background = 0x7f0f0001;
    public static int ic_launcher_foreground = 0x7f0f0002;
    public static int ic_launcher_monochrome = 0x7f0f0003;
    public static int ic_launcher_round = 0x7f0f0004;
  }

  public static final class raw {
    private raw() {}

    public static int assets_fonts_sproutpixel = 0x7f110000;
    public static int keep = 0x7f110002;
    public static int node_modules_expogooglefonts_baloo2_400regular_baloo2_400regular = 0x7f110003;
    public static int node_modules_expogooglefonts_baloo2_500medium_baloo2_500medium = 0x7f110004;
    public static int node_modules_expogooglefonts_baloo2_600semibold_baloo2_600semibold = 0x7f110005;
    public static int node_modules_expogooglefonts_baloo2_700bold_baloo2_700bold = 0x7f110006;
    public static int node_modules_expogooglefonts_baloo2_800extrabold_baloo2_800extrabold = 0x7f110007;
    public static int node_modules_expogooglefonts_delius_400regular_delius_400regular = 0x7f110008;
    public static int tomoyard = 0x7f110009;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f12001d;
    public static int hce_aid_group_desc = 0x7f1200c0;
    public static int hce_service_desc = 0x7f1200c1;
    public static int react_native_dev_server_ip = 0x7f120144;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f13000d;
    public static int Theme_App_SplashScreen = 0x7f13027f;
  }

  public static final class xml {
    private xml() {}

    public static int apduservice = 0x7f150000;
  }
}
