/*
 * Draws the payroll-provider picker: a title or partner header, a three-column grid of provider
 * cards, and a footer with a search-all button and an optional upload button. The view-model
 * overload reads state from the view model, logs a screen view, and passes everything to the
 * stateless overload. The stateless overload lays all of it out inside the animated search
 * container. A card tap hands the tapped item to onItemClick, and the upload tap calls
 * onOtherPayrollProviderClick. The search-all tap goes through SearchAllClickHandler, which shares
 * the focus requester given to the container.
 */
package com.belsaro.ui.features.search.payrollproviders

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.Screen as AppScaffold
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.LinkItemLogo as GlideLinkItemLogo
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.animatedsearch.AnimatedSearchContainer
import com.belsaro.ui.components.animatedsearch.SearchState as AnimatedSearchState
import com.belsaro.data.network.responses.ListResponse.DataPartner as PayrollProviderItem
import com.belsaro.ui.theme.AppColor
import com.belsaro.ui.theme.AppTypography
import com.belsaro.ui.utils.NavIcon as NavAction
import com.belsaro.ui.utils.semanticsText as automationId

/**
 * Binds the view model to the stateless overload; itemsState is collected here, so each newly
 * emitted list recomposes the grid with the new items.
 */
@Composable
internal fun PayrollProvidersScreen(
    viewModel: PayrollProvidersViewModel,
    onItemClick: (PayrollProviderItem) -> Unit,
    onOtherPayrollProviderClick: () -> Unit,
) {
    // Within one composition this single instance goes to both the search container and
    // SearchAllClickHandler, so the handler's requestFocus reaches whatever element the container
    // attaches it to.
    val searchInputFocusRequester = FocusRequester()
    // Keyed on the view model, so the screen event is logged once when this enters composition and
    // again only if a different view model instance is passed, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.analytics.trackScreenNoProps(
            AnalyticsEventName.PAYROLL_PROVIDERS,
        )
    }
    PayrollProvidersScreen(
        navAction = viewModel.providerConfigLazy.value,
        animatedSearchState = viewModel.animatedSearchState,
        searchInputFocusRequester = searchInputFocusRequester,
        title = viewModel.configName,
        items = viewModel.itemsState.collectAsState().value,
        popularPayrollProviderFooterProviderUploadVisible = viewModel.docUploadButtonVisible,
        docUploadButtonTitle = viewModel.docUploadButtonTitle,
        header = viewModel.headerState,
        onItemClick = onItemClick,
        otherPayrollProviderTitle = viewModel.otherPayrollProviderTitle,
        onOtherPayrollProviderClick = onOtherPayrollProviderClick,
        onSearchAllClick = SearchAllClickHandler(
            viewModel,
            searchInputFocusRequester,
        ),
    )
}
/**
 * Stateless layout that takes every value and callback as a parameter; topBar is left empty and
 * navigation is handed to the search container as navAction.
 */
@Composable
internal fun PayrollProvidersScreen(
    navAction: NavAction,
    animatedSearchState: AnimatedSearchState,
    searchInputFocusRequester: FocusRequester,
    title: String,
    items: List<PayrollProviderItem>,
    popularPayrollProviderFooterProviderUploadVisible: Boolean,
    docUploadButtonTitle: String,
    header: ListResponse.DataPartner?,
    onItemClick: (PayrollProviderItem) -> Unit,
    otherPayrollProviderTitle: String,
    onOtherPayrollProviderClick: () -> Unit,
    onSearchAllClick: () -> Unit,
) {
    AppScaffold(
        topBar = { },
        content = {
            AnimatedSearchContainer(
                searchState = animatedSearchState,
                navAction = navAction,
                focusRequester = searchInputFocusRequester,
                header = {
                    PayrollProvidersHeader(
                        provider = header,
                        title = title,
                    )
                },
            ) {
                // Exactly three columns of equal width; only horizontal spacing is set, so rows of
                // cards sit directly below one another with no vertical gap.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    contentPadding = PaddingValues(
                        top = 24.dp,
                        start = 20.dp,
                        end = 20.dp,
                        bottom = 24.dp,
                    ),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Each card is wrapped in a Row so it gets the RowScope that the card's
                    // weight(1f) needs, which makes the card fill its whole cell width.
                    items(items) { item ->
                        Row {
                            PopularPayrollProviderItemCard(
                                provider = item,
                                onClick = onItemClick,
                            )
                        }
                    }
                    // Spanning all three columns puts the footer on its own full-width row after
                    // the cards; for example, 7 items fill rows of 3, 3 and 1, then the footer
                    // follows, and with no items only the footer appears.
                    item(span = { GridItemSpan(3) }) {
                        PopularPayrollProvidersFooter(
                            popularPayrollProviderFooterProviderUploadVisible = popularPayrollProviderFooterProviderUploadVisible,
                            popularPayrollProviderFooterProviderUploadTitle = docUploadButtonTitle,
                            onSearchAllClick = onSearchAllClick,
                            onUploadDocButtonClick = onOtherPayrollProviderClick,
                        )
                    }
                }
            }
        },
    )
}
/**
 * Fixed-height card showing the provider logo and name; the whole rounded area is clickable and
 * passes this provider to onClick.
 */
@Composable
private fun RowScope.PopularPayrollProviderItemCard(
    provider: PayrollProviderItem,
    onClick: (PayrollProviderItem) -> Unit,
) {
    val shape = RoundedCornerShape(12.dp)
    // Density converts pixels to dp; at density 3, one pixel becomes about 0.33 dp.
    val density = LocalDensity.current
    // Modifier order matters: clipping first keeps the click ripple and background inside the
    // rounded shape, the border is stroked over the background that follows it in the chain, and
    // padding comes last so it insets the logo and text rather than the border.
    Row(
        modifier = Modifier
            .clip(shape)
            .clickable { onClick(provider) }
            .border(
                // Hairline border of a single physical pixel
                width = with(density) { 1f.toDp() },
                color = AppColor.CARD_BORDER,
                shape = shape,
            )
            .background(AppColor.CARD_BACKGROUND)
            .height(72.dp)
            .weight(1f)
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        GlideLinkItemLogo(
            size = 40.dp,
            icon = LinkItemIcon(provider.logoUrl, provider.name),
        )
        // Long names wrap to a second line and are then cut with an ellipsis; the start padding
        // separates the text from the 40 dp logo.
        Text(
            text = provider.name,
            modifier = Modifier
                .padding(start = 12.dp),
            color = AppColor.TEXT_PRIMARY,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.title,
        )
    }
}
/**
 * Shows the partner's logo, name and a fixed subtitle when a provider is given, and otherwise only
 * the centered screen title.
 */
@Composable
internal fun PayrollProvidersHeader(
    provider: ListResponse.DataPartner?,
    title: String,
) {
    // The let block ends with Column, which returns Unit, so its result is never null and the run
    // fallback runs only when provider itself is null.
    provider?.let {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            GlideLinkItemLogo(
                icon = LinkItemIcon(provider.logoUrl, provider.name),
            )
            Text(
                text = provider.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top = 12.dp,
                        end = 20.dp,
                    ),
                color = AppColor.TEXT_PRIMARY,
                textAlign = TextAlign.Center,
                style = AppTypography.titleLarge,
            )
            Text(
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 8.dp,
                        end = 20.dp,
                        bottom = 10.dp,
                    ),
                text = stringResource(id = R.string.payroll_provider_details_subtitle_need_this_to_connect),
                color = AppColor.PRIMARY_GRAY000,
                textAlign = TextAlign.Center,
                style = AppTypography.body,
            )
        }
    } ?: run {
        // The automation id is set only on this title, so it identifies the case where no provider
        // header is shown.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 4.dp,
                    bottom = 10.dp,
                )
                .automationId("ppGridScreen"),
            color = AppColor.TEXT_PRIMARY,
            textAlign = TextAlign.Center,
            style = AppTypography.titleLarge,
        )
    }
}
/**
 * The search-all button is always drawn; the upload subtitle and its button appear only when the
 * visibility flag is true.
 */
@Composable
private fun PopularPayrollProvidersFooter(
    popularPayrollProviderFooterProviderUploadVisible: Boolean,
    popularPayrollProviderFooterProviderUploadTitle: String,
    onSearchAllClick: () -> Unit,
    onUploadDocButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 20.dp,
                vertical = 24.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The primary button invokes onSearchAllClick, which in the view-model overload logs an
        // event and requests focus through the shared requester.
        Button(
            modifier = Modifier.fillMaxWidth().automationId("cantFindPayrollProviderGridItem"),
            text = stringResource(id = R.string.payroll_provider_search_all),
            size = ButtonSize.Large,
            type = ButtonType.primary,
            trailingIcon = painterResource(id = R.drawable.ic_arrow),
            onClick = onSearchAllClick,
        )
        if (popularPayrollProviderFooterProviderUploadVisible) {
            Text(
                text = stringResource(id = R.string.payroll_provider_upload_doc_subtitle),
                modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                color = AppColor.PRIMARY_GRAY000,
                style = AppTypography.body,
            )
            // The button title comes from the caller, while the subtitle above it uses a fixed
            // string resource; the click goes to onUploadDocButtonClick, which is wired to
            // onOtherPayrollProviderClick.
            Button(
                modifier = Modifier.fillMaxWidth().automationId("docUploadButton"),
                text = popularPayrollProviderFooterProviderUploadTitle,
                size = ButtonSize.Large,
                type = ButtonType.secondary,
                    trailingIcon = painterResource(id = R.drawable.ic_add),
                onClick = onUploadDocButtonClick,
            )
        }
    }
}
