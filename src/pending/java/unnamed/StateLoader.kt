package unnamed

suspend fun loadState(
    viewModel: OrdersViewModel
) {
    // Each filtersFlow value goes through UpstreamStateAction before the latest-only stage below.
    val upstream = z21.k(YK(viewModel.filtersFlow, UpstreamStateAction(viewModel, null)))

    // Only the latest value is handled: a new value cancels the action still running for the previous one.
    val latest = hL(LatestStateAction(viewModel, null), null, 0)
    z21.c(Wk(latest, upstream, yD.a, -2, zf.SUSPEND), 0).b(fg0.a)
}
