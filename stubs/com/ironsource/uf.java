// Stand-in for IronSource's internals (not served by Maven): a load request
package com.ironsource;

public class uf {
}
