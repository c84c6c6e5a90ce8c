/*
 * One static call returns the div-kit library's shared STUB preloader, so nothing is built per
 * player factory.
 */
package app.player;

import com.yandex.div.core.player.DivPlayerFactory;
import com.yandex.div.core.player.DivPlayerPreloader;

// 不使用播放器工厂，直接返回 STUB 预加载器。
public abstract class PlayerPreloads {

    public static DivPlayerPreloader createPreloader(DivPlayerFactory factory) {
        return DivPlayerPreloader.STUB;
    }
}
