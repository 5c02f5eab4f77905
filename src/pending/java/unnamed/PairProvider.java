/*
 * Provider whose construction-time kind picks the view model get builds: 0 payment info, 1
 * transaction list, any other user info. Each call builds a new instance from the first provider's
 * repository and the second's ErrorMapper.
 */
package unnamed;

public final class PairProvider implements Provider {

    public final int kind;
    public final Provider first;
    public final Provider second;

    public PairProvider(Provider first, Provider second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new PaymentInfoViewModel((PaymentInfoRepository) this.first.get(), (ErrorMapper) this.second.get());
            case 1:
                return new TxListViewModel((ReceiptsRepository) this.first.get(), (ErrorMapper) this.second.get());
            default:
                return new UserInfoViewModel((UserInfoRepository) this.first.get(), (ErrorMapper) this.second.get());
        }
    }
}
