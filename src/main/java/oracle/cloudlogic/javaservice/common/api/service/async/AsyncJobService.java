package oracle.cloudlogic.javaservice.common.api.service.async;

import java.io.InputStream;
import java.util.List;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.types.JobType;
import oracle.cloudlogic.javaservice.types.LogType;

/**
 * Asynchronous job management related operations
 */
public interface AsyncJobService extends ResourceService {
    /**
     * @return a list of job instances
     * @throws ServiceException if an error occurs while accessing service
     */
    List<JobType> listJobs() throws ServiceException;

    /**
     * @param jobId job Id
     * @return returns all logs of given job
     * @throws ServiceException if an error occurs while accessing service
     */
    List<LogType> listJobLogs(String jobId) throws ServiceException;

    /**
     * @param jobId job Id
     * @return returns corresponding job instance
     * @throws ServiceException if an error occurs while accessing service
     */
    JobType describeJob(String jobId)  throws ServiceException;

    /**
     * @param jobId job Id
     * @param jobLog job log name
     * @return inputStream of job log content
     * @throws ServiceException if an error occurs while accessing service
     */
    InputStream getJobLog(String jobId, String jobLog) throws ServiceException;
}
