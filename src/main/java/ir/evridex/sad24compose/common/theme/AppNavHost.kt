/*
 * Builds the app's navigation graph, mapping each string route to a feature screen and giving
 * every screen change a horizontal slide. The caller owns the NavHostController and chooses the
 * start route. Each screen receives that same controller, so it can navigate to any other route
 * here or pop back.
 */
package ir.evridex.sad24compose.common.theme

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import ir.evridex.sad24compose.features.customer_club.ui.CustomerClubScreen
import ir.evridex.sad24compose.features.credit_validation.ui.CreditInquiryScreen
import ir.evridex.sad24compose.features.credit_validation.ui.CreditValidationScreen
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.ChartFullScreen
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.CommentsListScreen
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.IntroScreen
import ir.evridex.sad24compose.features.dollar_price_prediction.ui.PricePredictScreen
import ir.evridex.sad24compose.features.hub.ui.HubScreen
import ir.evridex.sad24compose.features.hub.ui.SearchHubScreen
import ir.evridex.sad24compose.features.product_voucher_inquiry.ui.ProductVoucherScreen
import ir.evridex.sad24compose.features.subscription.ui.MySubscriptionsScreen
import ir.evridex.sad24compose.features.subscription.ui.SubscriptionScreen

/**
 * The startDestination passed in must exactly match one of the route strings registered below.
 */
@Composable
fun AppNavHost(
    navController: NavHostController,
    startDestination: String,
) {
    // One slide animation spec shared by all four transitions
    val animationSpec = tween<IntOffset>(durationMillis = 350)
    // Forward navigation slides the new screen in and the old one out, both moving left. Popping
    // the back stack slides both the other way, moving right, so going back visibly reverses the
    // motion.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = animationSpec,
            )
        },
        exitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = animationSpec,
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = animationSpec,
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = animationSpec,
            )
        },
    ){
        // Routes are bare string literals with no arguments or placeholders. Any navigate call
        // elsewhere must use the identical string, so renaming a route here means updating every
        // caller.
        composable("predict_dollar_screen") {
            PricePredictScreen(navController)
        }
        composable("comments_list_screen") {
            CommentsListScreen(navController)
        }
        composable("customer_club") {
            CustomerClubScreen(navController)
        }
        composable("credit_validation_screen") {
            CreditValidationScreen(navController)
        }
        composable("credit_inquiry_screen") {
            CreditInquiryScreen(navController)
        }
        // The chart screen is registered like any other route, so it uses the same slide
        // transitions as every other screen.
        composable("full_screen_chart_screen") {
            ChartFullScreen(navController)
        }
        composable("predict_dollar_intro_screen") {
            IntroScreen(navController)
        }
        composable("subscription_screen") {
            SubscriptionScreen(navController)
        }
        composable("my_subscription_screen") {
            MySubscriptionsScreen(navController)
        }
        composable("product_voucher_screen") {
            ProductVoucherScreen(navController)
        }
        // Each route string appears only once, so every route resolves to a single screen no
        // matter where it is listed.
        composable("hub_screen") {
            HubScreen(navController)
        }
        composable("search_hub_screen") {
            SearchHubScreen(navController)
        }
    }
}
