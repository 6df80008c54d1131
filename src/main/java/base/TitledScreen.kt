package base

/** A screen that names itself: its log tag and its title's string resource. */
interface TitledScreen {
    val logTag: String
    val titleResId: Int
}
