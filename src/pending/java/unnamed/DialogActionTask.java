/*
 * Runs a fixed action chosen by the integer given at construction. Only action 0 has a visible
 * effect: it logs an event with a fixed name and label through Intrinsics_Kt.logEvent. The other
 * branches read a static value and return.
 */
package unnamed;

import pribedor.carrot.activity.MainActivity;
import pribedor.carrot.activity.SplashActivity;

public final class DialogActionTask implements ActionTask {
  public final int action;

  public DialogActionTask(int i) {
    this.action = i;
  }

  private final void noOp() {}

  @Override
  public final void run() {
    switch (this.action) {
      case 0:
        String[] values = MainActivity.REQUEST_CAMERA;
        Intrinsics_Kt.logEvent("공시사항 다시보지않기", "다시보지않기 버튼");
        return;
      case 1:
        break;
      case 2:
        SharedState state = SharedStateHolder.state;
        break;
      default:
        int i2 = SplashActivity.NONE;
        return;
    }
  }
}
