/*
 * Collects CarrotResult values from a flow into the view model's state flow, retrying each update
 * until h accepts it. Loading stores a copy of the current state built with true. Success reads
 * the whole response body into bytes and stores a new non-loading state holding them. Failure and
 * Error become ErrorInfo through the view model's errorHandler, which is set on a non-loading
 * copy. Any other result throws, and checked exceptions escape via sneakyThrow.
 */
package unnamed;

import java.io.IOException;

import pribedor.carrot.network.rest.model.search.CarrotResult;

public final class ResultCollector implements KK {

    public final WelcomeSalesBillViewModel viewModel;

    public ResultCollector(WelcomeSalesBillViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Yr continuation) {
        try {
            CarrotResult result = (CarrotResult) value;
            MK0 stateFlow = this.viewModel.state;
            if (zW.a(result, CarrotResult.Loading.INSTANCE)) {
                Object current;
                // Rereads the current value and repeats until h(current, next) reports success, so
                // an update made in between is not lost.
                do {
                    current = stateFlow.i();
                } while (!stateFlow.h(current, SalesBillState.copy((SalesBillState) current, true, null, 4)));
            } else if (result instanceof CarrotResult.Success) {
                Object current;
                byte[] bytes;
                do {
                    current = stateFlow.i();
                    nA0 body = (nA0) ((CarrotResult.Success) result).getData();
                    long contentLength = body.h();
                    // A body longer than Integer.MAX_VALUE bytes cannot fit in one array, so it is
                    // rejected before reading.
                    if (contentLength > Integer.MAX_VALUE) {
                        throw new IOException(xl0.i(contentLength, "Cannot buffer entire body for content length: "));
                    }
                    BufferedSource source = body.q();
                    // On a read failure, the source and the throwable go to sa0.d and the original
                    // throwable is rethrown. On success, sa0.d gets null instead.
                    try {
                        bytes = source.readByteArray();
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            sa0.d(source, t);
                        }
                    }
                    sa0.d(source, null);
                    int length = bytes.length;
                    // A length of -1 skips the check. Otherwise a declared 120 against 100 bytes
                    // read throws IOException.
                    if (contentLength != -1L && contentLength != length) {
                        throw new IOException("Content-Length (" + contentLength + ") and stream length (" + length + ") disagree");
                    }
                } while (!stateFlow.h(current, new SalesBillState(false, bytes, null)));
            } else {
                ErrorInfo errorInfo;
                ErrorHandler errorHandler = this.viewModel.errorHandler;
                if (result instanceof CarrotResult.Failure) {
                    CarrotResult.Failure failure = (CarrotResult.Failure) result;
                    failure.getCode();
                    errorInfo = errorHandler.fromError(failure.getError());
                    Object current;
                    do {
                        current = stateFlow.i();
                    } while (!stateFlow.h(current, SalesBillState.copy((SalesBillState) current, false, errorInfo, 2)));
                } else if (!(result instanceof CarrotResult.Error)) {
                    // A CarrotResult subtype not handled above is rejected with kp(0).
                    throw new kp(0);
                } else {
                    errorInfo = errorHandler.fromThrowable(((CarrotResult.Error) result).getT());
                    Object current;
                    do {
                        current = stateFlow.i();
                    } while (!stateFlow.h(current, SalesBillState.copy((SalesBillState) current, false, errorInfo, 2)));
                }
            }
            return pT0.a;
        } catch (Throwable t) {
            // Lets the IOExceptions above leave emit even though its signature declares no checked
            // exceptions.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
