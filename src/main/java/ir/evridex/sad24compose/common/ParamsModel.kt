/*
 * Groups a NavController, a start route and an optional sale process type, which defaults to null.
 */
package ir.evridex.sad24compose.common

import androidx.navigation.NavController

data class ParamsModel(
    private val navController: NavController,
    private val startDestination: String,
    private val saleProcessObjectType: String? = null
)
