// Stand-in for IronSource's internals (not served by Maven): a load listener
package com.ironsource;

public class cd {
}
