// Stand-in for DivKit's DivPlayerFactory (Yandex), named only by app/player/PlayerPreloads; not the real library.
package com.yandex.div.core.player;

public interface DivPlayerFactory {
}
