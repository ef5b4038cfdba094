package ir.evridex.sad24compose.common.global_dialog

/** An entry of ResultDialog's "categories" list; the app reads none of its fields. */
class Category
