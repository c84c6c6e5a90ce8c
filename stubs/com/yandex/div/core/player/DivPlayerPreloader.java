// Stand-in for DivKit's DivPlayerPreloader (Yandex), named only by app/player/PlayerPreloads; not the real library.
package com.yandex.div.core.player;

public interface DivPlayerPreloader {
    // The preloader that preloads nothing.
    DivPlayerPreloader STUB = new DivPlayerPreloader() {
    };
}
