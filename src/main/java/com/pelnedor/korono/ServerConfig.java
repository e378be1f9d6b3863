/*
 * Declares the mod's server-side config as a chain of entries on one shared builder, where each
 * entry has a key, a default and, for numbers, an inclusive range. SPEC is built from them at the
 * end. Every feature switch defaults to false, so a fresh config changes nothing until an operator
 * turns entries on. The entry point registers SPEC as a SERVER config, and runtime code reads the
 * returned value holders. Static fields initialize in textual order, so an entry declared below
 * SPEC would not be part of the built spec.
 */
package com.pelnedor.korono;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ServerConfig {

    /**
     * Each define call below appends to this builder in turn, and that order is the order of
     * entries in the generated file.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue TOO_FAR_SLEEPING = BUILDER
            .comment("少し遠くにあるベッドで寝られるようにする（手の届く範囲）")
            .define("too_far_sleeping", false);

    public static final ModConfigSpec.BooleanValue NOT_SAFE_SLEEPING = BUILDER
            .comment("近くに敵がいる状況でも寝られるようにする")
            .define("not_safe_sleeping", false);

    public static final ModConfigSpec.BooleanValue CRYING_OBSIDIAN_FRAME = BUILDER
            .comment("泣く黒曜石をポータルフレームとして利用可能にする")
            .define("crying_obsidian_frame", false);

    public static final ModConfigSpec.BooleanValue SLEEPING_HEAL = BUILDER
            .comment("ベッドで寝たプレイヤーの体力を回復する")
            .define("sleeping_heal", false);

    /**
     * A percentage of maximum health from 0 to 100 inclusive; the default of 100 means a full
     * heal.
     */
    public static final ModConfigSpec.IntValue SLEEPING_HEAL_VALUE = BUILDER
            .comment("寝た際の体力回復割合（最大体力に対する）")
            .defineInRange("sleeping_heal_value", 100,0,100);

    public static final ModConfigSpec.BooleanValue SLEEPING_LOGIC = BUILDER
            .comment("寝る際の挙動を変更し、右クリックで寝る、Shift+右クリックでスポーン地点の変更を行うようにする")
            .define("sleeping_logic", false);

    public static final ModConfigSpec.BooleanValue SMART_FARM = BUILDER
            .comment("耕地がふまれても土に戻らないようにする")
            .define("smart_farm", false);

    public static final ModConfigSpec.BooleanValue FRIENDLY_FIRE_BLOCK = BUILDER
            .comment("ペットへのフレンドリーファイアを無効化する（シフト中は攻撃可能）")
            .define("friendy_fire_block", false);

    public static final ModConfigSpec.BooleanValue ITEM_CONTROL = BUILDER
            .comment("アイテムコントロール機能を有効にする")
            .define("item_control", false);

    /**
     * The dependency on item_control is stated only in the entry's text; the spec defines the two
     * keys independently and does not enforce it.
     */
    public static final ModConfigSpec.BooleanValue ITEM_CONTROL_NO_MOTION = BUILDER
            .comment("プレイヤーの死亡時にアイテムが散らばらないようにする",
                    "item_controlを有効にする必要あり",
                    "死亡地点によってはアイテムがすべて消滅する可能性あり")
            .define("item_control_no_motion", false);

    public static final ModConfigSpec.BooleanValue ITEM_CONTROL_MERGE_ITEM = BUILDER
            .comment("ドロップされているアイテムがまとまる範囲を変更する",
                    "item_controlを有効にする必要あり")
            .define("item_control_merge_item", false);

    /**
     * Bounded to 0.1–2.0 blocks; a value outside that range in the file fails validation, and the
     * default of 1.0 is then used.
     */
    public static final ModConfigSpec.DoubleValue ITEM_CONTROL_MERGE_ITEM_RANGE = BUILDER
            .comment("まとまる範囲（ブロック単位）")
            .comment("Minecraftの初期値:0.5 このModの初期値:1.0")
            .defineInRange("item_control_merge_item_range",1.0,0.1,2.0);

    public static final ModConfigSpec.BooleanValue ITEM_CONTROL_CHANGE_DESPAWN_TIME = BUILDER
            .comment("プレイヤーの死亡時にドロップするアイテムのデスポーンするまでの時間を変更する")
            .define("item_control_change_despawn_time", false);

    /**
     * The range covers every int, so no stored value is ever rejected. At 20 ticks per second the
     * default of 12000 is ten minutes, and any negative value is the documented way to turn
     * despawning off.
     */
    public static final ModConfigSpec.IntValue ITEM_CONTROL_CHANGE_DESPAWN_TIME_VALUE = BUILDER
            .comment("アイテムがデスポーンするまでの時間（Tick）")
            .comment("0未満でデスポーン無効化")
            .comment("Minecraftの初期値:6000 このModの初期値:12000")
            .defineInRange("item_control_change_despawn_time_value", 12000, Integer.MIN_VALUE,Integer.MAX_VALUE);

    public static final ModConfigSpec.BooleanValue TAB_LIST_DIMENSION_NAME = BUILDER
            .comment("TabListのプレイヤー名に現在のディメンションを表示する")
            .define("tab_list_dimension_name", false);

    public static final ModConfigSpec.BooleanValue EDIBLE_ITEM_USE_DURATION_HALF = BUILDER
            .comment("食べられる物の使用時間が減少させる")
            .define("edible_item_use_duration_half", false);

    /**
     * Stored as a whole-number percentage from 0 to 100 inclusive, with a default of 50.
     */
    public static final ModConfigSpec.IntValue EDIBLE_ITEM_USE_DURATION_HALF_VALUE = BUILDER
            .comment("仕様時間の減少率（％）")
            .comment("100%に設定しても1tick以下は不可")
            .defineInRange("edible_item_use_duration_half_value", 50, 0, 100);

    public static final ModConfigSpec.BooleanValue ENABLE_DEATHPOINT_COMMAND = BUILDER
            .comment("/deathpointを有効化する")
            .define("enable_deathpoint_command", false);

    /**
     * Vanilla permission levels run from 0 to 4, so this range matches them, and the default of 2
     * is the usual level for commands that need op rights.
     */
    public static final ModConfigSpec.IntValue DEATHPOINT_BACK_COMMAND_PERMISSION = BUILDER
            .comment("/deathpoint back を使用できる人の権限を設定する")
            .defineInRange("deathpoint_back_command_permission", 2, 0, 4);

    /**
     * Same 0–4 scale as the back subcommand, and set separately, so looking up another player's
     * info can require a different level.
     */
    public static final ModConfigSpec.IntValue DEATHPOINT_INFO_SEARCH_PERMISSION = BUILDER
            .comment("/deathpoint info プレイヤー名 を使用できる人の権限を設定する")
            .defineInRange("deathpoint_info_search_permission", 2, 0, 4);

    public static final ModConfigSpec.BooleanValue MOVED_TOO_QUICKLY_MANAGER = BUILDER
            .comment("移動中に発生する、moved too quickly!を制御する")
            .define("moved_too_quickly_manager", false);

    /**
     * The float literals widen to double for this DoubleValue. The upper bound is Float.MAX_VALUE,
     * unlike the vehicle entry, which goes up to Double.MAX_VALUE.
     */
    public static final ModConfigSpec.DoubleValue MOVED_TOO_QUICKLY_PLAYER_SPEED = BUILDER
            .comment("プレイヤー移動時のmoved too quicklyのしきい値を設定する")
            .comment("Minecraftの初期値:100.0F このModの初期値:200.0F")
            .defineInRange("moved_too_quickly_player_speed",200.0F,100.0F,Float.MAX_VALUE);

    public static final ModConfigSpec.DoubleValue MOVED_TOO_QUICKLY_ELYTRA_SPEED = BUILDER
            .comment("エリトラでの移動時のmoved too quicklyのしきい値を設定する")
            .comment("Minecraftの初期値:300.0F このModの初期値:600.0F")
            .defineInRange("moved_too_quickly_elytra_speed",600.0F,300.0F,Float.MAX_VALUE);

    public static final ModConfigSpec.DoubleValue MOVED_TOO_QUICKLY_VEHICLE_SPEED = BUILDER
            .comment("乗り物での移動時のmoved too quicklyのしきい値を設定する")
            .comment("Minecraftの初期値:100.0 このModの初期値:200.0")
            .defineInRange("moved_too_quickly_vehicle_speed",200.0,100.0,Double.MAX_VALUE);

    public static final ModConfigSpec.BooleanValue HOPPER_MODIFY = BUILDER
            .comment("Hopperの挙動を変更する")
            .define("hopper_modify", false);

    /**
     * The minimum of 1 rules out a zero cooldown, and the default of 8 matches the vanilla
     * hopper's 8-tick transfer interval.
     */
    public static final ModConfigSpec.IntValue HOPPER_INPUT_COOLDOWN = BUILDER
            .comment("Hopperがアイテムを回収するクールダウンを設定する")
            .defineInRange("hopper_input_cooldown",8,1,Integer.MAX_VALUE);

    /**
     * Capped at 64, one full stack of most items.
     */
    public static final ModConfigSpec.IntValue HOPPER_INPUT_ITEMS = BUILDER
            .comment("Hopperが一度に回収するアイテムの数を設定する")
            .defineInRange("hopper_input_items",1,1,64);

    public static final ModConfigSpec.DoubleValue HOPPER_INPUT_HEIGHT = BUILDER
            .comment("Hopperが落ちているアイテムを回収する高さを設定する")
            .defineInRange("hopper_input_height",1D,0D,Double.MAX_VALUE);

    public static final ModConfigSpec.BooleanValue HOPPER_IGNORE_FULLBLOCK = BUILDER
            .comment("Hopperの上にフルブロックがあっても回収を妨げなくなります")
            .define("hopper_ignore_fullblock", false);

    /**
     * Same 1–64 bounds as the input count, but a separate value, so pulling in and pushing out can
     * run at different rates.
     */
    public static final ModConfigSpec.IntValue HOPPER_OUTPUT_ITEMS = BUILDER
            .comment("Hopperが一度に搬出するアイテムの数を設定する")
            .defineInRange("hopper_output_items",1,1,64);

    public static final ModConfigSpec.BooleanValue CONSTANT_EXPERIENCE_REQUIREMENT = BUILDER
            .comment("レベルアップに必要な経験値の増加を無効化する")
            .define("constant_experience_requirement", false);

    /**
     * The minimum of 1 means a level-up can never be set to need zero experience; the default is
     * 7.
     */
    public static final ModConfigSpec.IntValue CONSTANT_EXPERIENCE_REQUIREMENT_VALUE = BUILDER
            .comment("レベルアップに必要な経験値（経験値オーブ換算）")
            .defineInRange("constant_experience_requirement_value", 7,1,Integer.MAX_VALUE);

    public static final ModConfigSpec.BooleanValue ENCHANTMENT_NO_LAPIS_REQUIREMENT = BUILDER
            .comment("エンチャント時のラピスラズリを無効化する")
            .define("enchantment_no_lapis_requirement", false);

    public static final ModConfigSpec.BooleanValue PLAYER_FULL_DROP_XP = BUILDER
            .comment("プレイヤー死亡時の経験値減少を無効化する")
            .define("player_full_drop_xp", false);

    public static final ModConfigSpec.BooleanValue TAKE_XP_DELAY = BUILDER
            .comment("経験値を取得する際の遅延を変更する")
            .define("take_xp_delay", false);

    /**
     * Counted in ticks; 0 is allowed, and the default is 2.
     */
    public static final ModConfigSpec.IntValue TAKE_XP_DELAY_VALUE = BUILDER
            .comment("遅延するtick")
            .defineInRange("take_xp_delay_value", 2,0,Integer.MAX_VALUE);

    public static final ModConfigSpec.BooleanValue ENDER_DRAGON_DROP_XP = BUILDER
            .comment("２回目以降にエンダードラゴンを倒した時の経験値を１回目と同じにする")
            .define("ender_dragon_drop_xp", false);

    /**
     * Must stay the last field so every entry above is defined before the spec is built from the
     * builder.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
