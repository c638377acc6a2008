/*
 * Stand-in for the Firebase job dispatcher's job description, which no registry here serves.
 */
package com.firebase.jobdispatcher;

public class JobParameters {
}
