// Stand-in for the JPush push SDK (not served by any registry): result of a tag/alias operation.
package cn.jpush.android.api;

public class JPushMessage {
}
