/*
 * STORAGE groups ad and analytics storage, while DMA groups ad user data.
 */
package unnamed;

public enum ConsentType {
    STORAGE(b81.AD_STORAGE, b81.ANALYTICS_STORAGE),
    DMA(b81.AD_USER_DATA);

    public final b81[] consentTypes;

    ConsentType(b81... b81VarArr) {
        this.consentTypes = b81VarArr;
    }
}
