// Stand-in for the Baidu game SDK's application base class.
package com.baidu.gamesdk;

import android.app.Application;

public class BDGameApplication extends Application {
}
