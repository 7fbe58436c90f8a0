// Stand-in for Firebase Analytics's internals (not served by Maven): the consent kinds
package measurement;

public enum ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }
