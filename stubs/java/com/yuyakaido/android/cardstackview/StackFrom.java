// Stand-in for card-stack-view (com.yuyakaido.android.cardstackview): the side the cards behind
// the front card show on.
package com.yuyakaido.android.cardstackview;

public enum StackFrom { None, Top, Bottom, Left, Right }
