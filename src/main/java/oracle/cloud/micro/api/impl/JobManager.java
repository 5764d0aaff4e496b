/*
 * Tracks deployment jobs and runs work on a thread pool. initJob gives each new job an id from 100
 * to 199 after lockInstance checks that no active job blocks it. jobDone moves a job into a softly
 * referenced done map, so finished jobs can vanish under memory pressure. Lookups search active
 * jobs first, then done ones.
 */
package oracle.cloud.micro.api.impl;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import oracle.cloud.paas.exception.ResourceBusyException;
import oracle.cloud.paas.model.Job;

public class JobManager extends ThreadPoolExecutor {

	public JobManager() {
		// One core thread and up to 100 threads that idle for at most ten minutes, with a queue of
		// 100 tasks; extra threads start only once the queue is full.
		super(1,100,10l,TimeUnit.MINUTES,new ArrayBlockingQueue<Runnable>(100));
	}

	private Map<String,AbstractJob> jobs=new HashMap<String, AbstractJob>();

	private Map<String,SoftReference<AbstractJob>> doneJobs=new HashMap<String, SoftReference<AbstractJob>>();

	private static final int INITIAL_JOB_ID=100;
	private static final int TOTAL_JOBS_ALLOWED=100;
	private int pointer=0;



	/**
	 * Returns whichever job the HashMap iterates first, or null when none is active.
	 */
	public AbstractJob findActiveJob(){
		synchronized (jobs) {
			for(AbstractJob job:jobs.values()){
				return job;
			}
		}
		return null;
	}
	public void lockInstance(){
		AbstractJob job=findActiveJob();
		if(job!=null){
			// An active job tied to an application makes the call fail at once with
			// ResourceBusyException; any other active job is waited on instead.
			if(job.getJobType().getApplicationName()!=null){
				throw ResourceBusyException.createActiveJobException(job.getJobType().getApplicationName(), job.getJobType());
			}
			//job is invoking something else that is not app-deployed related
			job.waitWhileRunning();
		}
	}

	public synchronized void initJob(AbstractJob job){
		synchronized (jobs) {
			lockInstance();
			// Scans ids cyclically from pointer: with pointer 3 it tries 103, 104, ... 199, 100,
			// 101, 102. If 103 is taken and 104 is free, the job gets 104 and pointer becomes 4.
			// When all 100 ids are busy the loop ends and the exception below is thrown.
			for(int i=0;i<TOTAL_JOBS_ALLOWED;i++){
				String id=String.valueOf(INITIAL_JOB_ID+(pointer+i)%TOTAL_JOBS_ALLOWED);
				AbstractJob type=jobs.get(id);
				if(type==null){
					pointer++;
					Job t=new Job();
					t.setJobId(id);
					job.setType(t);
					jobs.put(id, job);
					return;
				}
			}
		}
		throw new RuntimeException("Can't create new job. The system already has allowed number of jobs");
	}

	public void jobDone(AbstractJob job){
		synchronized (jobs) {
			synchronized (doneJobs) {
				String jobId=job.getJobType().getJobId();
				// Locks are taken jobs first, then doneJobs, the same order as getAllJobTypes. If
				// the id is not active, a reference to null is stored.
				doneJobs.put(jobId,new SoftReference<AbstractJob>(jobs.remove(jobId)));
			}
		}
	}

	public AbstractJob findJob(String jobId) {
		AbstractJob job= jobs.get(jobId);
		if(job==null){
			SoftReference<AbstractJob> ref=doneJobs.get(jobId);
			if(ref==null)
				return null;
			// Null when the id was never seen or the done job has been garbage collected.
			return ref.get();
		}
		return job;
	}

	public Collection<AbstractJob> getAllRunningJobs() {
		// A live view of the map values, not a copy.
		return jobs.values();
	}

	public List<Job> getAllFinishedJobTypes() {
		List<Job> list=new ArrayList<Job>();
		for(SoftReference<AbstractJob> ref:doneJobs.values()){
			AbstractJob j=ref.get();
			if(j!=null){
				list.add(j.getJobType());
			}
		}
		return list;
	}

	public List<Job> getAllJobTypes() {
		synchronized (jobs) {
			synchronized (doneJobs) {
				List<Job> list=new ArrayList<Job>();
				for(AbstractJob j:getAllRunningJobs()){
					list.add(j.getJobType());
				}
				list.addAll(getAllFinishedJobTypes());
				return list;
			}
		}
	}

}
