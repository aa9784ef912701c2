// Stand-in for the LitePal ORM (not served by any registry): base class of stored models. The
// project calls none of its storage methods, so it carries none.
package org.litepal.crud;

public abstract class DataSupport {
}
