// Stand-in for commercetools: the SDK's token and customer calls, on the port of ctp.properties.
const { randomUUID } = require('crypto'), customers = new Map();
const ctp = require('fs').readFileSync(__dirname + '/../003_aws/src/main/resources/ctp.properties') + '';

require('http').createServer((req, res) => {
  const send = (status, json) => res.writeHead(status).end(JSON.stringify(json));
  const fail = (status, code) => send(status, { statusCode: status, message: code, errors: [{ code }] });
  let body = '';
  req.on('data', chunk => body += chunk).on('end', () => {
    const [, , resource, id] = req.url.split(/[/?]/), post = req.method === 'POST';
    const found = resource === 'customers' && customers.get(id);
    if (post && req.url === '/oauth/token') return send(200, { access_token: randomUUID(), expires_in: 172800 });
    if (!post || id || resource !== 'customers') return found ? send(200, found) : fail(404, 'ResourceNotFound');
    const customer = { addresses: [], ...JSON.parse(body), id: randomUUID() };
    if (!customer.email || !customer.password) return fail(400, 'InvalidJsonInput');
    if ([...customers.values()].some(other => other.email === customer.email)) return fail(400, 'DuplicateField');
    customers.set(customer.id, customer);
    send(201, { customer });
  });
}).listen(ctp.match(/apiUrl=.*:(\d+)/)[1], () => console.log('listening'));
