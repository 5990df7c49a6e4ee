// Stand-in for the AppLovin SDK: what initialization reports.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
